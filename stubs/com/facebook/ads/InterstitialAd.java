/* Stand-in for the Facebook Audience Network interstitial (not served here): loaded at once, show() is logged. */
package com.facebook.ads;

import android.util.Log;

public final class InterstitialAd {

    /**
     * Always true here; the real ad is loaded only after loadAd succeeds.
     */
    public boolean isAdLoaded() {
        return true;
    }

    public void show() {
        Log.i("Ads", "Facebook interstitial shown");
    }
}
