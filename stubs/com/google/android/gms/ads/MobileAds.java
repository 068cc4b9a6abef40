/* Stand-in for the AdMob SDK's MobileAds (not served here): starting it is only logged. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("Ads", "MobileAds initialized");
        // Calls back at once; the real SDK reports asynchronously.
        listener.onInitializationComplete();
    }
}
