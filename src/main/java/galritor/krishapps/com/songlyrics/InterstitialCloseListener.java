/*
 * Loads a fresh interstitial each time one is closed, so MainActivity has another ready for a
 * later song tap.
 */
package galritor.krishapps.com.songlyrics;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {
    final MainActivity activity;

    InterstitialCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.requestAd();
    }
}
