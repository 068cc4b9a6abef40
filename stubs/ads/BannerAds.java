/* Stand-in for the app's ad layer (not served here): a banner load puts a labelled view into the given layout. */
package ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.survey.AdConfig;

/**
 * One class for both call families: MainActivity's loadX (backup network, banner id, backup banner
 * id, ...) and the showXBanner forms of the category and detail screens, which hand on primaryAdId as
 * the banner id and take the backup network and id from AdConfig.
 */
public final class BannerAds {

    private static void show(Activity activity, RelativeLayout layout, String label) {
        TextView view = new TextView(activity);
        view.setText(label);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(Math.round(50 * activity.getResources().getDisplayMetrics().density));
        layout.removeAllViews();
        layout.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Log.i("Ads", label + " loaded");
    }

    public static void loadAdMob(Activity a, RelativeLayout l, String backup, String id, String backupId,
            String extra1, String extra2, String extra3, String extra4, String extra5) {
        show(a, l, "AdMob banner");
    }

    public static void loadGoogleAds(Activity a, RelativeLayout l, String backup, String id, String backupId) {
        show(a, l, "Google Ads banner");
    }

    public static void loadIronSource(Activity a, RelativeLayout l, String backup, String id, String backupId) {
        show(a, l, "IronSource banner");
    }

    public static void loadFacebook(Activity a, RelativeLayout l, String backup, String id, String backupId) {
        show(a, l, "Facebook banner");
    }

    public static void loadAppLovinMax(Activity a, RelativeLayout l, String backup, String id, String backupId) {
        show(a, l, "AppLovin MAX banner");
    }

    public static void loadAppLovin(Activity a, RelativeLayout l, String backup, String id, String backupId) {
        show(a, l, "AppLovin banner");
    }

    public static void loadStartApp(Activity a, RelativeLayout l, String backup, String backupId) {
        show(a, l, "StartApp banner");
    }

    public static void showAdmobBanner(Activity a, RelativeLayout l, String primaryAdId, String interstitialAdId,
            String nativeAdId, String extra1, String extra2, String extra3, String extra4, String extra5) {
        loadAdMob(a, l, AdConfig.secondaryNetwork, primaryAdId, AdConfig.secondaryBannerId, extra1, extra2, extra3, extra4, extra5);
    }

    public static void showFacebookBanner(Activity a, RelativeLayout l, String primaryAdId, String interstitialAdId, String nativeAdId) {
        loadFacebook(a, l, AdConfig.secondaryNetwork, primaryAdId, AdConfig.secondaryBannerId);
    }

    public static void showGoogleAdsBanner(Activity a, RelativeLayout l, String primaryAdId, String interstitialAdId, String nativeAdId) {
        loadGoogleAds(a, l, AdConfig.secondaryNetwork, primaryAdId, AdConfig.secondaryBannerId);
    }

    public static void showApplovinDBanner(Activity a, RelativeLayout l, String primaryAdId, String interstitialAdId, String nativeAdId) {
        loadAppLovin(a, l, AdConfig.secondaryNetwork, primaryAdId, AdConfig.secondaryBannerId);
    }

    public static void showApplovinMBanner(Activity a, RelativeLayout l, String primaryAdId, String interstitialAdId, String nativeAdId) {
        loadAppLovinMax(a, l, AdConfig.secondaryNetwork, primaryAdId, AdConfig.secondaryBannerId);
    }

    public static void showIronBanner(Activity a, RelativeLayout l, String primaryAdId, String interstitialAdId, String nativeAdId) {
        loadIronSource(a, l, AdConfig.secondaryNetwork, primaryAdId, AdConfig.secondaryBannerId);
    }

    public static void showStartAppBanner(Activity a, RelativeLayout l, String primaryAdId, String nativeAdId) {
        loadStartApp(a, l, AdConfig.secondaryNetwork, primaryAdId);
    }
}
