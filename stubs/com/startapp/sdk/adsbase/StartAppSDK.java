/* Stand-in for the StartApp SDK (not served here): start and consent are logged. */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public final class StartAppSDK {

    /**
     * App id is ignored, unlike StartApp, which starts with it.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("Ads", "StartApp initialized");
    }

    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
        Log.i("Ads", "StartApp consent " + enabled);
    }
}
