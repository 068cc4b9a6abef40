/*
 * Holds the app's settings and the survey SDK's references as public static fields, so any class
 * can read or replace them without an instance. The splash load listener walks these public fields
 * by reflection and overwrites each String or int field whose name is a key of the fetched JSON,
 * so a field's name is also its settings key. Fields of other types, such as the SDK references,
 * are skipped by that listener.
 */
package app.survey;

import android.util.Log;

import com.google.android.play.core.tasks.OnFailureListener;

import java.lang.ref.Reference;

/**
 * The app's settings (fetched by the splash screen, defaults below) and the survey SDK's shared
 * references. Also the failure listener of the review request.
 */
public final class AdConfig implements OnFailureListener {
    /**
     * PreferenceSettings' constructor reads this through get() and casts the result to Context, so
     * it must hold a live Context before any PreferenceSettings is built.
     */
    public static Reference contextRef;
    public static SurveyPipeline pipeline;
    public static Configuration configuration;
    public static DeviceInfo deviceInfo;
    public static ReportPolicy reportPolicy;
    public static ErrorHandler errorHandler;
    public static DeviceInfo reporterDeviceInfo;

    /**
     * A default like this stays in place when the JSON has no matching key or the fetch fails; the
     * same holds for every String and int setting below.
     */
    public static String adNetwork = "ADMOB";
    public static String primaryNetwork = "ADMOB";
    public static String secondaryNetwork = "FACEBOOK";
    public static String drawerMode = "1";
    public static String redirectFlag = "0";
    public static String redirectUrl = "";
    /**
     * This is replaced through JSONObject.getInt. A value that getInt cannot convert throws, and
     * because the whole field loop is in one try, any field not yet reached keeps its default.
     */
    public static int adInterval = 3;
    public static int coins = 0;
    public static String appId = "";
    public static String appKey = "";
    public static String secondaryAppKey = "";
    public static String placementId = "";
    public static String primaryAdId = "";
    public static String interstitialAdId = "";
    public static String nativeAdId = "";
    public static String bannerId = "";
    public static String interstitialId = "";
    public static String rewardedId = "";
    public static String secondaryBannerId = "";
    public static String secondaryInterstitialId = "";
    public static String secondaryRewardedId = "";
    public static String admobBannerId = "";
    public static String admobInterstitialId = "";
    public static String admobNativeId = "";
    public static String admobRewardedId = "";
    public static String admobAppOpenId = "";
    public static String admobUnitId1 = "";
    public static String admobUnitId2 = "";
    public static String admobUnitId3 = "";
    public static String admobUnitId4 = "";
    public static String admobUnitId5 = "";
    public static String adMobExtraOne = "";
    public static String adMobExtraTwo = "";
    public static String adMobExtraThree = "";
    public static String adMobExtraFour = "";
    public static String adMobExtraFive = "";

    @Override
    public void onFailure(Exception e) {
        Log.w("AdConfig", "Review request failed", e);
    }
}
