/* Stand-in for the IronSource SDK (not served here): consent, start and shown interstitials are logged. */
package com.ironsource.mediationsdk;

import android.content.Context;
import android.util.Log;

public final class IronSource {

    public enum AD_UNIT { OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER }

    public static void setConsent(boolean consent) {
        Log.i("Ads", "IronSource consent " + consent);
    }

    public static void setMetaData(String key, String value) {
        Log.d("Ads", "IronSource " + key + "=" + value);
    }

    /**
     * Key and units are ignored and nothing starts, unlike IronSource, which starts its SDK here.
     */
    public static void init(Context context, String appKey, AD_UNIT... units) {
        Log.i("Ads", "IronSource initialized");
    }

    public static void showInterstitial(String placement) {
        Log.i("Ads", "IronSource interstitial shown");
    }
}
