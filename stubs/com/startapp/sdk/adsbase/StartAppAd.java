/* Stand-in for the StartApp interstitial (not served here): loaded at once, each show is logged. */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class StartAppAd {

    public static void disableSplash() {
    }

    public static void showAd(Context context) {
        Log.i("Ads", "StartApp interstitial shown");
    }

    public void showAd() {
        showAd((Context) null);
    }

    public void showAd(AdDisplayListener listener) {
        showAd();
        // Fires at once on every call, unlike StartApp, which fires only once an ad is shown.
        listener.adDisplayed();
    }
}
