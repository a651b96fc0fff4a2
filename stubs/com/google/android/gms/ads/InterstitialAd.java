/*
 * Stand-in for the ads SDK's InterstitialAd. No network, no tracking: a loaded ad is ready at once,
 * and showing it starts the plain AdActivity.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

public class InterstitialAd {
    private final Context context;
    private AdListener adListener;
    private boolean ready;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * Ignored here; the SDK requires it before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        ready = true;
    }

    public boolean isLoaded() {
        return ready;
    }

    /** Shows the ready ad and uses it up. */
    public void show() {
        ready = false;
        AdActivity.closeListener = adListener;
        context.startActivity(new Intent(context, AdActivity.class));
    }
}
