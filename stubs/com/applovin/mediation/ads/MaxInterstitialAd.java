/* Stand-in for the AppLovin MAX interstitial (not served here): loadAd() is ready at once, showAd() is logged. */
package com.applovin.mediation.ads;

import android.util.Log;

public final class MaxInterstitialAd {
    private boolean ready;

    public boolean isReady() {
        return ready;
    }

    /**
     * Ready at once; the real ad loads asynchronously.
     */
    public void loadAd() {
        ready = true;
    }

    public void showAd() {
        ready = false;
        Log.i("Ads", "AppLovin MAX interstitial shown");
    }
}
