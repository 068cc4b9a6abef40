/* Stand-in for the app's ad layer (not served here): starts the primary SDK and the backup one named. */
package ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public final class ApplovinInterstitialLoader {

    private static void start(Context c, String network, String appKey) {
        switch (network) {
            case "ADMOB":
            case "GOOGLE-ADS":
                MobileAds.initialize(c, new MobileAdsInitListener());
                break;
            case "APPLOVIN-D":
                AppLovinSdk.initializeSdk(c);
                break;
            case "APPLOVIN-M":
                AppLovinSdk.getInstance(c).setMediationProvider("max");
                AppLovinSdk.getInstance(c).initializeSdk(AppLovinKeys.adMobMaxListener);
                break;
            case "IRON":
                IronSource.init(c, appKey, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                break;
            case "STARTAPP":
                StartAppSDK.init(c, appKey, true);
                StartAppAd.disableSplash();
                break;
            case "FACEBOOK":
                if (!AudienceNetworkAds.isInitialized(c)) {
                    AudienceNetworkAds.buildInitSettings(c).withInitListener(new FacebookInitListener()).initialize();
                }
                break;
        }
    }

    public static void initAppLovin(Activity a, String backup, String backupAppKey) {
        start(a, "APPLOVIN-D", null);
        start(a, backup, backupAppKey);
    }

    public static void initAppLovinMax(Activity a, String backup, String backupAppKey) {
        start(a, "APPLOVIN-M", null);
        start(a, backup, backupAppKey);
    }

    public static void initFacebook(Activity a, String backup, String backupAppKey) {
        start(a, "FACEBOOK", null);
        start(a, backup, backupAppKey);
    }

    public static void initStartApp(Activity a, String backup, String appKey, String backupAppKey) {
        start(a, "STARTAPP", appKey);
        start(a, backup, backupAppKey);
    }
}
