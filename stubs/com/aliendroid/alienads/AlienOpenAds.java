/* Stand-in for AlienAds' app-open holder (not served here): the unit id, context and load callback Splash reads. */
package com.aliendroid.alienads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AlienOpenAds {
    public static String c;
    public static Context d;
    public static AppOpenAd.AppOpenAdLoadCallback f = ad -> Log.i("Ads", "AdMob app open ad loaded");
}
