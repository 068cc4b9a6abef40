/* Stand-in for the AdMob app-open ad (not served here): load() hands a loaded ad to the callback at once. */
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public interface AppOpenAdLoadCallback {
        void onAdLoaded(AppOpenAd ad);
    }

    /** The context is not used, so it may be null. */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        // Always succeeds at once; the real load is asynchronous and can fail.
        callback.onAdLoaded(new AppOpenAd());
    }
}
