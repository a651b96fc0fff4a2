/*
 * Stand-in for the ads SDK's second request builder, under the short name the app calls.
 */
package com.google.android.gms.ads;

public class f {
    /** Builds a request. */
    public AdRequest a() {
        return new AdRequest.Builder().a();
    }
}
