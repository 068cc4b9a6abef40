/* Stand-in for the app's ad layer (not served here): rewarded loads finish at once and are logged. */
package ads;

import android.app.Activity;
import android.util.Log;

public final class RewardedAdLoader {

    private static void loaded(String network) {
        Log.i("Ads", network + " rewarded loaded");
    }

    public static void loadAdMob(Activity a, String backup, String id, String backupId) {
        loaded("AdMob");
    }

    public static void loadGoogleAds(Activity a, String backup, String id, String backupId) {
        loaded("Google Ads");
    }

    public static void loadAppLovinMax(Activity a, String backup, String id, String backupId) {
        loaded("AppLovin MAX");
    }

    public static void loadAppLovin(Activity a, String backup, String id, String backupId) {
        loaded("AppLovin");
    }

    public static void loadIronSource(Activity a, String backup, String backupId) {
        loaded("IronSource");
    }

    public static void loadStartApp(Activity a, String backup, String backupId) {
        loaded("StartApp");
    }
}
