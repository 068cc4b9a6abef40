/* Stand-in for the app's ad layer (not served here): interstitial loads finish at once; the AppLovin pacing. */
package ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;

/** Loads take (backup network, unit id, backup unit id, ...); offline the main unit always loads. */
public final class InterstitialAdLoader {
    /** Taps counted towards the next interstitial; shared by the grid and the AppLovin paths below. */
    public static int showCount;
    public static InterstitialAd googleInterstitial;
    public static InterstitialAd admobInterstitial;
    public static MaxInterstitialAd maxInterstitial;
    public static AppLovinInterstitialAdDialog appLovinDialog;
    public static AppLovinAd appLovinAd;
    public static com.facebook.ads.InterstitialAd facebookInterstitial;
    /** Set when IronSource failed to load and the backup network stands in; never offline. */
    public static boolean ironSourceEnabled;
    public static StartAppAd startAppAd;

    private static void loaded(String network) {
        Log.i("Ads", network + " interstitial loaded");
    }

    public static void loadAdMob(Activity a, String backup, String id, String backupId,
            String extra1, String extra2, String extra3, String extra4, String extra5) {
        admobInterstitial = new InterstitialAd("AdMob");
        loaded("AdMob");
    }

    public static void loadGoogleAds(Activity a, String backup, String id, String backupId) {
        googleInterstitial = new InterstitialAd("Google Ads");
        loaded("Google Ads");
    }

    public static void loadIronSource(Activity a, String backup, String id, String backupId) {
        loaded("IronSource");
    }

    public static void loadFacebook(Activity a, String backup, String id, String backupId) {
        facebookInterstitial = new com.facebook.ads.InterstitialAd();
        loaded("Facebook");
    }

    public static void loadAppLovinMax(Activity a, String backup, String id, String backupId) {
        maxInterstitial = new MaxInterstitialAd();
        maxInterstitial.loadAd();
        loaded("AppLovin MAX");
    }

    public static void loadAppLovin(Activity a, String backup, String id, String backupId) {
        appLovinAd = new AppLovinAd();
        appLovinDialog = new AppLovinInterstitialAdDialog();
        loaded("AppLovin");
    }

    public static void loadStartApp(Activity a, String backup, String backupId) {
        startAppAd = new StartAppAd();
        loaded("StartApp");
    }

    public static void reloadGoogleAds(Activity a, String backup, String id, String backupId) {
        loadGoogleAds(a, backup, id, backupId);
    }

    public static void reloadAdmobAds(Activity a, String backup, String id, String backupId,
            String extra1, String extra2, String extra3, String extra4, String extra5) {
        loadAdMob(a, backup, id, backupId, extra1, extra2, extra3, extra4, extra5);
    }

    public static void reloadIronSourceAds(Activity a, String backup, String id, String backupId) {
        loadIronSource(a, backup, id, backupId);
    }

    public static void reloadFacebookAds(Activity a, String backup, String id, String backupId) {
        loadFacebook(a, backup, id, backupId);
    }

    public static void reloadStartAppAds(Activity a, String backup, String backupId) {
        loadStartApp(a, backup, backupId);
    }

    /** Counts like the grid's other networks: at adInterval shows the MAX ad, reloads, resets. */
    public static void showAppLovinMax(Activity a, String backup, String id, String backupId, int adInterval) {
        if (showCount >= adInterval) {
            if (maxInterstitial != null && maxInterstitial.isReady()) {
                maxInterstitial.showAd();
            }
            loadAppLovinMax(a, backup, id, backupId);
            showCount = 0;
        } else {
            showCount++;
        }
    }

    public static void showAppLovinDialog(Activity a, String backup, String id, String backupId, int adInterval) {
        if (showCount >= adInterval) {
            if (appLovinDialog != null) {
                appLovinDialog.showAndRender(appLovinAd);
            }
            loadAppLovin(a, backup, id, backupId);
            showCount = 0;
        } else {
            showCount++;
        }
    }
}
