/* Stand-in for the AppLovin interstitial dialog (not served here): showing is logged. */
package com.applovin.adview;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;

public final class AppLovinInterstitialAdDialog {

    /**
     * Only logs; the real dialog displays the ad.
     */
    public void showAndRender(AppLovinAd ad) {
        Log.i("Ads", "AppLovin interstitial shown");
    }
}
