/*
 * Binds wallpaper rows into a RecyclerView and, when a card is tapped, opens the detail screen and
 * then may show a full-screen interstitial ad. Rows are read from the static wallpaperList, which
 * the constructor sets and WallpaperFilter later replaces, while the static wallpapers keeps the
 * unfiltered set that filtering starts from. Each tap first sends its row index to
 * DetailWallpaperActivity, then switches on AdConfig.adNetwork. Several branches share
 * InterstitialAdLoader.showCount as a tap counter: they show an ad and reset the counter once it
 * reaches AdConfig.adInterval. The GOOGLE-ADS, ADMOB and FACEBOOK branches try the network named
 * by AdConfig.primaryNetwork when their own ad object is not ready, and they reload their own ad
 * afterwards either way.
 */
package wallpaper.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.survey.AdConfig;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.selbelia.japanschoolgirlwallpaperhd.DetailWallpaperActivity;
import com.selbelia.japanschoolgirlwallpaperhd.MainActivity;
import com.selbelia.japanschoolgirlwallpaperhd.R;
import com.startapp.sdk.adsbase.StartAppAd;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ads.AdEventListener;
import ads.InterstitialAdLoader;
import model.Wallpaper;

/**
 * Adapter for the wallpaper grid. Rows come from the static wallpaperList list, so every
 * instance and WallpaperFilter share one list; creating a new adapter replaces it for all of them.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter {

    /**
     * Unfiltered list passed to the latest constructor call; WallpaperFilter searches this one and
     * hands it back unchanged when the query is empty.
     */
    public static ArrayList<Wallpaper> wallpapers;
    /**
     * List the rows are bound and counted from; it starts as the same object as wallpapers, and
     * WallpaperFilter.publishResults replaces it. Positions passed to the detail screen therefore
     * index into whichever list was last published.
     */
    public static ArrayList<Wallpaper> wallpaperList;
    /**
     * Holds the intent built by the most recent tap; being static, it is overwritten by each tap
     * from any adapter instance.
     */
    public static Intent detailIntent;

    /**
     * Used both to start the detail activity and, cast to Activity, to show ads, so every ad
     * branch except MOPUB and UNITY throws ClassCastException unless this is an Activity.
     */
    public Context context;

    /**
     * Points both static lists at the given object, so until a filter publishes a new list,
     * wallpapers and wallpaperList are one list and a change to either shows in both.
     */
    public WallpaperAdapter(ArrayList<Wallpaper> wallpapers, Context context) {
        WallpaperAdapter.wallpapers = wallpapers;
        wallpaperList = wallpapers;
        this.context = context;
    }

    /**
     * Only WallpaperViewHolder rows get content; any other holder is left exactly as inflated. The
     * click listener captures the position this row had at bind time.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof WallpaperViewHolder) {
            // Reads the published list, so after a search a position refers to the filtered row,
            // matching the count that getItemCount reports from the same list.
            Wallpaper wall = wallpaperList.get(position);
            WallpaperViewHolder wVH = (WallpaperViewHolder) holder;
            wVH.title.setText(wall.title);
            // Picasso loads the URL asynchronously into the ImageView; the null callback means
            // success or failure of the load is not reported back to this adapter.
            Picasso.get().load(wall.imageUrl).into(wVH.image, null);
            // A fresh listener is set on each bind, replacing the previous row's listener when the
            // holder is recycled, so a tap always uses the position from the latest bind.
            wVH.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Sets the shared MainActivity.screenCode to 1 before navigating away from the
                    // list.
                    MainActivity.screenCode = 1;
                    // The index only makes sense against wallpaperList, which is static; the
                    // detail screen has to read that same list.
                    detailIntent = new Intent(context, DetailWallpaperActivity.class);
                    detailIntent.putExtra("position", position);
                    // Navigation happens before the ad switch, so the detail screen opens on every
                    // tap whatever the ad logic below does.
                    context.startActivity(detailIntent);

                    // An interstitial is shown once every adInterval clicks
                    switch (AdConfig.adNetwork) {
                        // An adNetwork value that matches no case leaves the switch with no ad
                        // shown and showCount unchanged; the GOOGLE-ADS branch shows
                        // googleInterstitial when it exists and otherwise tries the network named
                        // by primaryNetwork.
                        case "GOOGLE-ADS":
                            // Config values are copied into locals once per tap, so the show and
                            // reload calls below all use the values as they were at this tap.
                            Activity activity = (Activity) context;
                            String primaryNetwork = AdConfig.primaryNetwork;
                            String appKey = AdConfig.appId;
                            String placementId = AdConfig.placementId;
                            int adInterval = AdConfig.adInterval;

                            // Worked example: with adInterval 3 and showCount starting at 0, taps
                            // one to three raise it to 1, 2 and 3, and the fourth tap sees 3 >= 3
                            // and shows an ad, so ads come every adInterval plus one taps; with
                            // adInterval 0 every tap qualifies.
                            if (InterstitialAdLoader.showCount >= adInterval) {
                                InterstitialAd googleInterstitial = InterstitialAdLoader.googleInterstitial;
                                // A null googleInterstitial means no ad object is ready, which
                                // sends the tap to the fallback switch below instead.
                                if (googleInterstitial != null) {
                                    googleInterstitial.show(activity);
                                    // Requests the next GOOGLE-ADS interstitial straight after
                                    // showing this one, so a later qualifying tap has one to show.
                                    InterstitialAdLoader.reloadGoogleAds(activity,
                                            primaryNetwork,
                                            appKey,
                                            placementId);
                                } else {
                                    // Ad not loaded: fall back to the backup network
                                    switch (primaryNetwork) {
                                        // If the MAX ad is not ready, it is only loaded, so this
                                        // tap shows nothing from it but a later qualifying tap
                                        // may; loadAd runs on both paths.
                                        case "APPLOVIN-M":
                                            if (InterstitialAdLoader.maxInterstitial.isReady()) {
                                                InterstitialAdLoader.maxInterstitial.showAd();
                                                InterstitialAdLoader.maxInterstitial.loadAd();
                                            } else {
                                                InterstitialAdLoader.maxInterstitial.loadAd();
                                            }
                                            break;
                                        case "IRON":
                                            IronSource.showInterstitial(placementId);
                                            break;
                                        case "STARTAPP":
                                            StartAppAd.showAd(activity);
                                            break;
                                        case "APPLOVIN-D":
                                            AppLovinInterstitialAdDialog appLovinDialog = InterstitialAdLoader.appLovinDialog;
                                            // Shows only when the dialog object exists, passing
                                            // the ad object that InterstitialAdLoader keeps
                                            // alongside it.
                                            if (appLovinDialog != null) {
                                                appLovinDialog.showAndRender(InterstitialAdLoader.appLovinAd);
                                            }
                                            break;
                                        case "FACEBOOK":
                                            com.facebook.ads.InterstitialAd facebookInterstitial = InterstitialAdLoader.facebookInterstitial;
                                            // Requires both that the object exists and that it
                                            // reports its ad as loaded, because show on an
                                            // unloaded ad displays nothing.
                                            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                                                InterstitialAdLoader.facebookInterstitial.show();
                                            }
                                            break;
                                    }
                                    // Requests a new GOOGLE-ADS interstitial after the fallback
                                    // attempt, so the next qualifying tap can try that network
                                    // first again.
                                    InterstitialAdLoader.reloadGoogleAds(activity,
                                            primaryNetwork,
                                            appKey,
                                            placementId);
                                }
                                // Resets the counter whether or not any ad actually appeared, so a
                                // tap where neither network had an ad still starts a full new
                                // interval.
                                InterstitialAdLoader.showCount = 0;
                            } else {
                                // Below the threshold a tap only counts toward the next ad.
                                InterstitialAdLoader.showCount++;
                            }
                            break;
                        // The IRON branch chooses its path by the
                        // InterstitialAdLoader.ironSourceEnabled flag rather than by whether an
                        // IRON ad is loaded.
                        case "IRON":
                            Activity ironActivity = (Activity) context;
                            String ironPrimaryNetwork = AdConfig.primaryNetwork;
                            String ironAppKey = AdConfig.appId;
                            String ironPlacementId = AdConfig.placementId;
                            int ironAdInterval = AdConfig.adInterval;

                            if (InterstitialAdLoader.showCount >= ironAdInterval) {
                                // When the flag is true, the network named by primaryNetwork is
                                // shown; when false, the IRON interstitial is shown directly.
                                if (InterstitialAdLoader.ironSourceEnabled) {
                                    // Show the backup network's interstitial
                                    switch (ironPrimaryNetwork) {
                                        case "APPLOVIN-D":
                                            AppLovinInterstitialAdDialog appLovinDialog = InterstitialAdLoader.appLovinDialog;
                                            if (appLovinDialog != null) {
                                                appLovinDialog.showAndRender(InterstitialAdLoader.appLovinAd);
                                            }
                                            break;
                                        case "APPLOVIN-M":
                                            if (InterstitialAdLoader.maxInterstitial.isReady()) {
                                                InterstitialAdLoader.maxInterstitial.showAd();
                                            }
                                            break;
                                        case "STARTAPP":
                                            StartAppAd.showAd(ironActivity);
                                            break;
                                        case "ADMOB":
                                            InterstitialAd admobInterstitial = InterstitialAdLoader.admobInterstitial;
                                            if (admobInterstitial != null) {
                                                admobInterstitial.show(ironActivity);
                                            }
                                            break;
                                        case "GOOGLE-ADS":
                                            // Each case here shows only if its ad object exists or
                                            // reports ready; a primaryNetwork matching no case
                                            // shows nothing but still falls through to the reload
                                            // and reset below.
                                            InterstitialAd googleInterstitial = InterstitialAdLoader.googleInterstitial;
                                            if (googleInterstitial != null) {
                                                googleInterstitial.show(ironActivity);
                                            }
                                            break;
                                        case "FACEBOOK":
                                            com.facebook.ads.InterstitialAd facebookInterstitial = InterstitialAdLoader.facebookInterstitial;
                                            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                                                InterstitialAdLoader.facebookInterstitial.show();
                                            }
                                            break;
                                    }
                                } else {
                                    // This passes ironAppKey where the other branches pass a
                                    // placement id.
                                    IronSource.showInterstitial(ironAppKey);
                                }
                                // The reload and counter reset run after either path, so the next
                                // IRON ad is requested on every qualifying tap.
                                InterstitialAdLoader.reloadIronSourceAds(ironActivity,
                                        ironPrimaryNetwork,
                                        ironAppKey,
                                        ironPlacementId);
                                InterstitialAdLoader.showCount = 0;
                            } else {
                                InterstitialAdLoader.showCount++;
                            }
                            break;
                        // The ADMOB branch follows the GOOGLE-ADS pattern but shows
                        // admobInterstitial and reloads with five configured ad unit ids.
                        case "ADMOB":
                            Activity admobActivity = (Activity) context;
                            String admobPrimaryNetwork = AdConfig.primaryNetwork;
                            String admobAppKey = AdConfig.appId;
                            String admobPlacementId = AdConfig.placementId;
                            int admobAdInterval = AdConfig.adInterval;
                            // The five unit ids are read only so they can be handed to
                            // reloadAdmobAds on both the shown and fallback paths.
                            String unitId1 = AdConfig.admobUnitId1;
                            String unitId2 = AdConfig.admobUnitId2;
                            String unitId3 = AdConfig.admobUnitId3;
                            String unitId4 = AdConfig.admobUnitId4;
                            String unitId5 = AdConfig.admobUnitId5;

                            if (InterstitialAdLoader.showCount >= admobAdInterval) {
                                InterstitialAd admobInterstitial = InterstitialAdLoader.admobInterstitial;
                                // A null admobInterstitial means no ad object is ready, so the
                                // network named by primaryNetwork is tried instead.
                                if (admobInterstitial != null) {
                                    admobInterstitial.show(admobActivity);
                                    // Requests a fresh ADMOB interstitial right after showing one,
                                    // using the same five unit ids as the fallback path.
                                    InterstitialAdLoader.reloadAdmobAds(admobActivity,
                                            admobPrimaryNetwork,
                                            admobAppKey,
                                            admobPlacementId,
                                            unitId1,
                                            unitId2,
                                            unitId3,
                                            unitId4,
                                            unitId5);
                                } else {
                                    // Ad not loaded: fall back to the backup network
                                    switch (admobPrimaryNetwork) {
                                        case "APPLOVIN-M":
                                            if (InterstitialAdLoader.maxInterstitial.isReady()) {
                                                InterstitialAdLoader.maxInterstitial.showAd();
                                                InterstitialAdLoader.maxInterstitial.loadAd();
                                            } else {
                                                InterstitialAdLoader.maxInterstitial.loadAd();
                                            }
                                            break;
                                        case "IRON":
                                            // Passes the placement id to the IRON interstitial, as
                                            // the GOOGLE-ADS fallback does.
                                            IronSource.showInterstitial(admobPlacementId);
                                            break;
                                        case "STARTAPP":
                                            StartAppAd.showAd(admobActivity);
                                            break;
                                        case "APPLOVIN-D":
                                            AppLovinInterstitialAdDialog appLovinDialog = InterstitialAdLoader.appLovinDialog;
                                            if (appLovinDialog != null) {
                                                appLovinDialog.showAndRender(InterstitialAdLoader.appLovinAd);
                                            }
                                            break;
                                        case "FACEBOOK":
                                            com.facebook.ads.InterstitialAd facebookInterstitial = InterstitialAdLoader.facebookInterstitial;
                                            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                                                InterstitialAdLoader.facebookInterstitial.show();
                                            }
                                            break;
                                    }
                                    // Reloaded after the fallback too, so the next qualifying tap
                                    // can try ADMOB first again.
                                    InterstitialAdLoader.reloadAdmobAds(admobActivity,
                                            admobPrimaryNetwork,
                                            admobAppKey,
                                            admobPlacementId,
                                            unitId1,
                                            unitId2,
                                            unitId3,
                                            unitId4,
                                            unitId5);
                                }
                                // Counter resets even when no fallback ad appeared.
                                InterstitialAdLoader.showCount = 0;
                            } else {
                                InterstitialAdLoader.showCount++;
                            }
                            break;
                        // The APPLOVIN cases hand the tap and adInterval to InterstitialAdLoader,
                        // so any counting and showing happen there; showCount is not touched in
                        // this adapter for them.
                        case "APPLOVIN-M":
                            InterstitialAdLoader.showAppLovinMax((Activity) context,
                                    AdConfig.primaryNetwork,
                                    AdConfig.appId,
                                    AdConfig.placementId,
                                    AdConfig.adInterval);
                            break;
                        case "APPLOVIN-D":
                            InterstitialAdLoader.showAppLovinDialog((Activity) context,
                                    AdConfig.primaryNetwork,
                                    AdConfig.appId,
                                    AdConfig.placementId,
                                    AdConfig.adInterval);
                            break;
                        // Calls the same method with the same arguments as APPLOVIN-M.
                        case "APPLOVIN-M-NB":
                            InterstitialAdLoader.showAppLovinMax((Activity) context,
                                    AdConfig.primaryNetwork,
                                    AdConfig.appId,
                                    AdConfig.placementId,
                                    AdConfig.adInterval);
                            break;
                        // Calls the same method with the same arguments as APPLOVIN-D.
                        case "APPLOVIN-D-NB":
                            InterstitialAdLoader.showAppLovinDialog((Activity) context,
                                    AdConfig.primaryNetwork,
                                    AdConfig.appId,
                                    AdConfig.placementId,
                                    AdConfig.adInterval);
                            break;
                        case "MOPUB":
                            // No interstitial is shown for this network
                            break;
                        // The FACEBOOK branch shows its own interstitial only when the object
                        // exists and reports its ad loaded; otherwise it tries the network named
                        // by primaryNetwork.
                        case "FACEBOOK":
                            Activity facebookActivity = (Activity) context;
                            String facebookPrimaryNetwork = AdConfig.primaryNetwork;
                            String facebookAppKey = AdConfig.appId;
                            String facebookPlacementId = AdConfig.placementId;
                            int facebookAdInterval = AdConfig.adInterval;
                            if (InterstitialAdLoader.showCount >= facebookAdInterval) {
                                com.facebook.ads.InterstitialAd facebookInterstitial = InterstitialAdLoader.facebookInterstitial;
                                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                                    InterstitialAdLoader.facebookInterstitial.show();
                                    InterstitialAdLoader.reloadFacebookAds(facebookActivity,
                                            facebookPrimaryNetwork,
                                            facebookAppKey,
                                            facebookPlacementId);
                                } else {
                                    // Ad not loaded: fall back to the backup network
                                    switch (facebookPrimaryNetwork) {
                                        // This fallback list offers ADMOB and GOOGLE-ADS in place
                                        // of the FACEBOOK case that the other fallback switches
                                        // carry.
                                        case "APPLOVIN-M":
                                            if (InterstitialAdLoader.maxInterstitial.isReady()) {
                                                InterstitialAdLoader.maxInterstitial.showAd();
                                                InterstitialAdLoader.maxInterstitial.loadAd();
                                            } else {
                                                InterstitialAdLoader.maxInterstitial.loadAd();
                                            }
                                            break;
                                        case "IRON":
                                            IronSource.showInterstitial(facebookPlacementId);
                                            break;
                                        case "STARTAPP":
                                            StartAppAd.showAd(facebookActivity);
                                            break;
                                        case "APPLOVIN-D":
                                            AppLovinInterstitialAdDialog appLovinDialog = InterstitialAdLoader.appLovinDialog;
                                            if (appLovinDialog != null) {
                                                appLovinDialog.showAndRender(InterstitialAdLoader.appLovinAd);
                                            }
                                            break;
                                        case "ADMOB":
                                            InterstitialAd admobInterstitial = InterstitialAdLoader.admobInterstitial;
                                            if (admobInterstitial != null) {
                                                admobInterstitial.show(facebookActivity);
                                            }
                                            break;
                                        case "GOOGLE-ADS":
                                            InterstitialAd googleInterstitial = InterstitialAdLoader.googleInterstitial;
                                            if (googleInterstitial != null) {
                                                googleInterstitial.show(facebookActivity);
                                            }
                                            break;
                                    }
                                    // The FACEBOOK interstitial is reloaded after the fallback, so
                                    // the next qualifying tap tries it first again.
                                    InterstitialAdLoader.reloadFacebookAds(facebookActivity,
                                            facebookPrimaryNetwork,
                                            facebookAppKey,
                                            facebookPlacementId);
                                }
                                InterstitialAdLoader.showCount = 0;
                            } else {
                                InterstitialAdLoader.showCount++;
                            }
                            break;
                        case "UNITY":
                            // No interstitial is shown for this network
                            break;
                        // The STARTAPP branch has no readiness check or fallback network; it
                        // counts taps with showCount like the other counting branches.
                        case "STARTAPP":
                            Activity startAppActivity = (Activity) context;
                            String startAppPrimaryNetwork = AdConfig.primaryNetwork;
                            String startAppKey = AdConfig.appId;
                            String startAppPlacementId = AdConfig.placementId;
                            int startAppAdInterval = AdConfig.adInterval;
                            if (InterstitialAdLoader.showCount >= startAppAdInterval) {
                                InterstitialAdLoader.startAppAd.showAd();
                                InterstitialAdLoader.startAppAd.showAd(new AdEventListener(startAppPrimaryNetwork,
                                        startAppKey,
                                        startAppActivity));
                                // The reload takes the placement id but not the app key.
                                InterstitialAdLoader.reloadStartAppAds(startAppActivity,
                                        startAppPrimaryNetwork,
                                        startAppPlacementId);
                                InterstitialAdLoader.showCount = 0;
                            } else {
                                InterstitialAdLoader.showCount++;
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * With RecyclerView's default getItemViewType of 0, each row here gets the card layout; any
     * other view type gets the progress layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // attachToRoot is false because RecyclerView attaches the item view itself; parent is
            // still passed so layout params resolve.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_wallpaper, parent, false);
            return new WallpaperViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            return new ProgressViewHolder(itemView);
        }
    }

    @Override
    public final int getItemCount() {
        // A null published list counts as zero rows instead of throwing.
        return wallpaperList == null ? 0 : wallpaperList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it caches the
     * three views looked up once per inflated card.
     */
    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView image;
        public CardView card;

        public WallpaperViewHolder(View view) {
            super(view);

            // These ids must exist in list_wallpaper, since findViewById returns null for a
            // missing id and binding would then fail on use.
            this.title = view.findViewById(R.id.txtWall);
            this.image = view.findViewById(R.id.imgWall);
            this.card = view.findViewById(R.id.cdWall);
        }
    }

    /**
     * Holder for the progress layout; it keeps no views because onBindViewHolder skips it.
     */
    public final static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View v) {
            super(v);
        }
    }
}
