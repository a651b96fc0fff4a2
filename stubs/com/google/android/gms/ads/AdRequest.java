/*
 * Stand-in for the ads SDK's AdRequest, under the short names the app calls. No network, no
 * tracking: a request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
