/* Stand-in for the AdMob / Google Ads interstitial (not served here): loaded at once, show() is logged. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.util.Log;

public final class InterstitialAd {
    private final String network;

    /**
     * The real class is abstract and only made by InterstitialAd.load.
     */
    public InterstitialAd(String network) {
        this.network = network;
    }

    public void show(Activity activity) {
        Log.i("Ads", network + " interstitial shown");
    }
}
