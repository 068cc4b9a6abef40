/*
 * Hosts the app's main screen. It wraps the activity content in a sliding drawer layout, fills the
 * drawer with items picked by AdConfig.drawerMode, and swaps fragments into R.id.container or
 * starts other activities when an item is clicked. onCreate also prepares a storage folder,
 * restores a saved coin count, starts in-app update and review requests, and reads the
 * AdConfig.primaryNetwork and secondaryNetwork strings to gather consent, start ad SDKs and load
 * banner, interstitial and rewarded ads. The static drawer index fields written in onCreate are
 * read by onItemSelected, so onCreate must run before any drawer click can be mapped to an action.
 */
package com.selbelia.japanschoolgirlwallpaperhd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.github.javiersantos.piracychecker.utils.LibraryUtilsKt;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.survey.AdConfig;

import callbacks.ReviewCompleteListener;
import callbacks.ReviewRequestListener;
import callbacks.SnackbarActionListener;

import ads.AdMobInitListener;
import ads.AppLovinKeys;
import ads.ApplovinInterstitialLoader;
import ads.BannerAds;
import ads.ConsentFailureListener;
import ads.ConsentInfoListener;
import ads.ConsentManager;
import ads.FacebookInitListener;
import ads.GoogleAdsInitializer;
import ads.InterstitialAdLoader;
import ads.MobileAdsInitListener;
import ads.RewardedAdLoader;

import drawer.DrawerAdapter;
import drawer.DrawerItem;
import drawer.DrawerItemBase;

import slidingroot.SlidingRootBuilder;
import slidingroot.SlidingRootLayout;

import rootcallback.RootDragListener;
import rootcallback.RootStateListener;

import transform.RootTransformation;
import transform.RootTransformationList;
import transform.ScaleRootTransformation;
import transform.TranslateRootTransformation;

import roottoggle.DrawerToggleListener;
import roottoggle.MenuHostView;
import roottoggle.ToggleAdaptee;

import androidx.core.content.ContextCompat;

import wallpaper.ui.CategoryListFragment;
import wallpaper.ui.WallpaperGridFragment;
import wallpaper.ui.WallpaperSource;

/**
 * Serves as the drawer adapter's click listener. Every drawer mode in onCreate assigns
 * drawerAdapter.listener = this, so clicks on drawer rows arrive in onItemSelected.
 */
public class MainActivity extends AppCompatActivity implements DrawerAdapter.DrawerItemClickListener {

    /**
     * Parallel to screenIcons. createDrawerItem reads both arrays at the same index, so the title
     * array chosen for a drawer mode must be at least as long as the highest drawer index used in
     * that mode.
     */
    public String[] screenTitles;
    /**
     * Filled from a typed resource array in onCreate. A slot stays null wherever the typed array
     * holds no resource id, because getResourceId then returns the fallback 0 and the drawable
     * lookup is skipped.
     */
    public Drawable[] screenIcons;
    public DrawerAdapter drawerAdapter;
    /**
     * Static, so other classes can read the folder without an activity reference. onCreate
     * reassigns it on each call, and it stays set for the rest of the process.
     */
    public static File storageDirectory;
    /**
     * The drawerIndex fields hold drawer positions for each action. onCreate writes them per
     * drawer mode and onItemSelected compares click positions against them. As static ints they
     * start at 0 and keep their values across activity instances in the same process. Modes "2"
     * and "3" never write drawerIndexOne, and mode "3" never writes drawerIndexFour.
     */
    public static int drawerIndexOne;
    public static int drawerIndexTwo;
    public static int drawerIndexThree;
    public static int drawerIndexFour;
    public static int drawerIndexFive;
    public static int drawerIndexSix;
    public static int drawerIndexSeven;
    public static int screenCode;
    /**
     * Assigned near the end of the layout assembly in onCreate. onItemSelected closes the menu
     * through it, so it must be set before the drawer can deliver clicks.
     */
    public SlidingRootLayout slidingRootLayout;
    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;
    /**
     * Kept as a field so onDestroy can unregister the same listener that onCreate registered on
     * this manager.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * One instance per activity. The same object is passed to registerListener and
     * unregisterListener, so the removal in onDestroy matches the registration.
     */
    public InstallStateListener installStateUpdatedListener = new InstallStateListener();

    /**
     * Reacts only to the DOWNLOADED status. Every other install status reported by the update
     * manager is ignored.
     */
    private class InstallStateListener implements InstallStateUpdatedListener {
        @Override
        public void onStateUpdate(@NonNull InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                Log.d("InstallDownloded", "InstallStatus sucsses");
                // Passes the outer activity instance, because the snackbar needs its views and
                // resources.
                showUpdateSnackbar(MainActivity.this);
            }
        }
    }
    /**
     * Shows a snackbar anchored on R.id.activity_main with LENGTH_INDEFINITE, so it stays until
     * dismissed or its Restart action is used. The action is handled by SnackbarActionListener,
     * which receives the activity. The action text uses colorPrimary.
     */
    public static void showUpdateSnackbar(MainActivity mainActivity) {
        final Snackbar snackbar = Snackbar.make(mainActivity.findViewById(R.id.activity_main),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
        );
        snackbar.setAction("Restart", new SnackbarActionListener(mainActivity));
        int actionTextColor = mainActivity.getResources().getColor(R.color.colorPrimary);
        snackbar.setActionTextColor(actionTextColor);
        snackbar.show();
    }

    /**
     * Builds one drawer entry from screenIcons[index] and screenTitles[index]. Both arrays must be
     * loaded first, and index must lie within both, or an ArrayIndexOutOfBoundsException is
     * thrown. Unselected items tint icon and text with textimagecolor_lefdrawer, and selected
     * items use round.
     */
    public final DrawerItemBase createDrawerItem(int index) {

        DrawerItem item = new DrawerItem(screenIcons[index], screenTitles[index]);

        item.iconTint = ContextCompat.getColor(this, R.color.textimagecolor_lefdrawer);
        item.textTint = ContextCompat.getColor(this, R.color.textimagecolor_lefdrawer);
        item.selectedIconTint = ContextCompat.getColor(this, R.color.round);
        item.selectedTextTint = ContextCompat.getColor(this, R.color.round);

        return item;
    }

    /**
     * Replaces whatever fragment is in R.id.container with the given one. The transaction is not
     * added to the back stack, so each drawer choice discards the previous screen instead of
     * stacking it. commit schedules the change to run asynchronously rather than applying it at
     * once.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.container, fragment);

        transaction.commit();
    }

    /**
     * Handles only request code 17326; results for any other request code pass through to super
     * alone. After the switch, a RESULT_OK result turns the returned intent's data URI into a
     * persistable permission grant.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17326) {
            switch (resultCode) {
                case RESULT_OK:
                    if (resultCode != RESULT_OK) {
                        Log.d("RESULT_OK  :", "" + resultCode);
                        Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                    }
                    break;
                case RESULT_CANCELED:
                    if (resultCode != RESULT_CANCELED) {
                        Log.d("RESULT_CANCELED  :", "" + resultCode);
                        Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                    }
                    break;
                case 1:
                    if (resultCode != 1) {
                        Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);
                        Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                    }
                    break;
            }
            // The returned intent must carry a URI on RESULT_OK, because its data is read directly
            // and passed to takePersistableUriPermission.
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                // Masks the intent's flags down to the read and write grant bits. For example,
                // flags 0x41 (read 0x1 plus persistable 0x40) AND 0x3 give takeFlags 0x1, so only
                // read access is persisted.
                int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Log.i("TAG", "takePersistableUriPermission: " + uri);
                getContentResolver().takePersistableUriPermission(uri, takeFlags);
            }
        }
    }

    /**
     * Order matters here. The content view must be set before the sliding root wraps it.
     * screenIcons and screenTitles must be loaded before drawer items are built. The drawer
     * indexes must be written before any click arrives. The update listener is registered before
     * update info is requested.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String[] sigs = LibraryUtilsKt.b(this);
        // Every string in the returned array is written to the error log under the tag Signature.
        for (String sig : sigs) {
            Log.e("Signature", sig);

        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.BLACK);
        setSupportActionBar(toolbar);

        // Picks the folder by API level. Before Android 11 (R) it is the external storage root
        // plus app_name. From R onward it is the public Documents folder plus app_name. The
        // else-if covers every remaining level, so storageDirectory is never left null before the
        // exists check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            storageDirectory = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storageDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        }

        // mkdirs also creates any missing parent folders. The call is skipped when the folder
        // already exists.
        if (!storageDirectory.exists()) storageDirectory.mkdirs();
        // The current AdConfig.coins is the default, so it stays unchanged when no "id" was
        // stored yet.
        SharedPreferences sp = getSharedPreferences("Settings", MODE_PRIVATE);
        AdConfig.coins = sp.getInt("id", AdConfig.coins);

        // The builder serves only as a holder for settings. The code below reads its fields
        // directly to assemble the sliding layout step by step, so any builder field changed here
        // must also be honoured in that code.
        SlidingRootBuilder builder = new SlidingRootBuilder(this);
        builder.toolbar = toolbar;
        builder.menuOpened = false;
        builder.contentClickableWhenMenuOpened = false;
        builder.savedState = savedInstanceState;
        builder.menuLayoutRes = R.layout.menu_left_drawer;

        // Wrap the single content child in the sliding root layout together with the drawer menu.
        if (builder.contentView == null) {
            builder.contentView = findViewById(android.R.id.content);
        }
        // Exactly one child is required because that child becomes the sliding root view. Zero or
        // several children throw IllegalStateException with the srn_ex_bad_content_view message.
        if (builder.contentView.getChildCount() != 1) {
            String message = builder.activity.getString(R.string.srn_ex_bad_content_view);
            throw new IllegalStateException(message);
        }
        ViewGroup contentView = builder.contentView;
        View oldRoot = contentView.getChildAt(0);
        // The old root is detached first because a view can have only one parent. It is re-added
        // inside rootLayout further down.
        contentView.removeAllViews();
        SlidingRootLayout rootLayout = new SlidingRootLayout(builder.activity);
        rootLayout.setId(R.id.srn_root_layout);
        RootTransformationList transformation;
        // With no custom transformations, a default pair is used: a scale plus a translation of 8
        // dp converted to pixels and rounded. For example, density 2.75 gives 2.75 × 8 = 22 px.
        if (builder.transformations.isEmpty()) {
            RootTransformation[] defaultTransformations = new RootTransformation[2];
            defaultTransformations[0] = new ScaleRootTransformation();
            float offset = Math.round(builder.activity.getResources().getDisplayMetrics().density * 8);
            defaultTransformations[1] = new TranslateRootTransformation(offset);
            List transformationList = Arrays.asList(defaultTransformations);
            transformation = new RootTransformationList(transformationList);
        } else {
            transformation = new RootTransformationList(builder.transformations);
        }
        rootLayout.setRootTransformation(transformation);
        rootLayout.setMaxDragDistance(builder.maxDragDistance);
        rootLayout.setGravity(builder.gravity);
        rootLayout.setRootView(oldRoot);
        rootLayout.setContentClickableWhenMenuOpened(builder.contentClickableWhenMenuOpened);
        // Builder listeners are copied in before the toggle listener is appended below, so they
        // come first in both listener lists.
        for (RootDragListener dragListener : builder.dragListeners) {
            rootLayout.dragListeners.add(dragListener);
        }
        for (RootStateListener stateListener : builder.stateListeners) {
            rootLayout.stateListeners.add(stateListener);
        }
        // A prepared menuView takes priority. Otherwise menuLayoutRes is inflated with rootLayout
        // supplying layout params but not attached, since the view is added explicitly below. A
        // zero resource id throws IllegalStateException; here the id was set to menu_left_drawer.
        if (builder.menuView == null) {
            if (builder.menuLayoutRes == 0) {
                String message = builder.activity.getString(R.string.srn_ex_no_menu_view);
                throw new IllegalStateException(message);
            }
            builder.menuView = LayoutInflater.from(builder.activity).inflate(builder.menuLayoutRes, rootLayout, false);
        }
        View menuView = builder.menuView;
        // ActionBarDrawerToggle takes a DrawerLayout, so the toggle is built on a ToggleAdaptee
        // that wraps rootLayout. One DrawerToggleListener, holding the toggle and the menu view,
        // is registered for both drag and state events.
        if (builder.toolbar != null) {
            ToggleAdaptee adaptee = new ToggleAdaptee(builder.activity);
            adaptee.setAdaptee(rootLayout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(builder.activity, adaptee, builder.toolbar, R.string.drawer_open, R.string.drawer_close);
            // Sync the toolbar toggle icon with the current drawer state.
            toggle.syncState();
            DrawerToggleListener toggleListener = new DrawerToggleListener(toggle, menuView);
            rootLayout.dragListeners.add(toggleListener);
            rootLayout.stateListeners.add(toggleListener);
        }
        MenuHostView menuHost = new MenuHostView(builder.activity);
        menuHost.setMenuHost(rootLayout);
        // Children are added in a fixed order: menu view, then the menu host, then the original
        // content. This leaves the content as the last child of rootLayout.
        rootLayout.addView(menuView);
        rootLayout.addView(menuHost);
        rootLayout.addView(oldRoot);
        contentView.addView(rootLayout);
        // Opens the menu fully only on a fresh start with menuOpened true. Here menuOpened was set
        // to false, so the menu starts closed.
        if (builder.savedState == null && builder.menuOpened) {
            rootLayout.applyMenuState(false, 1.0F);
        }
        rootLayout.setMenuLocked(false);
        slidingRootLayout = rootLayout;

        Drawable[] array;

        // Picks one of three icon sets by drawer mode: "3" and "2" select the category arrays, and
        // any other value selects the default set. A switch on a String throws
        // NullPointerException when drawerMode is null. Each TypedArray is recycled once its ids
        // are read.
        switch (AdConfig.drawerMode) {
            case "3":
                TypedArray typedArray3 = getResources().obtainTypedArray(R.array.ld_activityScreenIconscatmore);
                array = new Drawable[typedArray3.length()];
                for (int i = 0; i < typedArray3.length(); i++) {
                    int id = typedArray3.getResourceId(i, 0);
                    if (id != 0) {
                        array[i] = ContextCompat.getDrawable(this, id);
                    }
                }
                screenIcons = array;
                typedArray3.recycle();
                break;
            case "2":
                TypedArray typedArray1 = getResources().obtainTypedArray(R.array.ld_activityScreenIconscat);
                array = new Drawable[typedArray1.length()];
                for (int i = 0; i < typedArray1.length(); i++) {
                    int id = typedArray1.getResourceId(i, 0);
                    if (id != 0) {
                        array[i] = ContextCompat.getDrawable(this, id);
                    }
                }
                screenIcons = array;
                typedArray1.recycle();
                break;
            default:
                TypedArray typedArray = getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
                array = new Drawable[typedArray.length()];
                for (int i = 0; i < typedArray.length(); i++) {
                    int id = typedArray.getResourceId(i, 0);
                    if (id != 0) {
                        array[i] = ContextCompat.getDrawable(this, id);
                    }
                }
                screenIcons = array;
                typedArray.recycle();
                break;
        }

        // Uses the same mode-to-resource mapping as the icons above, so the title and icon arrays
        // for one mode must line up index by index.
        switch (AdConfig.drawerMode) {
            case "3":
                screenTitles = getResources().getStringArray(R.array.ld_activityScreenTitlescatemore);
                break;
            case "2":
                screenTitles = getResources().getStringArray(R.array.ld_activityScreenTitlescate);
                break;
            default:
                screenTitles = getResources().getStringArray(R.array.ld_activityScreenTitles);
                break;
        }

        // Assigns drawer positions per mode and builds the matching list, with item 0, the
        // wallpaper grid, starting checked. Mode "2" builds 7 items, with drawerIndexTwo..Seven =
        // 1..6. Mode "3" builds 6 items. The default mode builds 8 items, with
        // drawerIndexOne..Seven = 1..7.
        switch (AdConfig.drawerMode) {
            case "2":
                drawerIndexTwo = 1;
                drawerIndexThree = 2;
                drawerIndexFour = 3;
                drawerIndexFive = 4;
                drawerIndexSix = 5;
                drawerIndexSeven = 6;
                DrawerItemBase firstItem1 = createDrawerItem(0);
                firstItem1.checked = true;
                List<DrawerItemBase> list1 = Arrays.asList(
                        firstItem1,
                        createDrawerItem(drawerIndexTwo),
                        createDrawerItem(drawerIndexThree),
                        createDrawerItem(drawerIndexFour),
                        createDrawerItem(drawerIndexFive),
                        createDrawerItem(drawerIndexSix),
                        createDrawerItem(drawerIndexSeven));
                drawerAdapter = new DrawerAdapter(list1);
                drawerAdapter.listener = this;
                break;
            case "3":
                drawerIndexTwo = 1;
                drawerIndexThree = 2;
                // In mode "3" there is no drawerIndexFour entry, so Five, Six and Seven shift down
                // to 3, 4 and 5. For example, the item at array index 3 of the "catmore" arrays is
                // the one that triggers the share action.
                drawerIndexFive = 3;
                drawerIndexSix = 4;
                drawerIndexSeven = 5;
                DrawerItemBase firstItem3 = createDrawerItem(0);
                firstItem3.checked = true;
                List<DrawerItemBase> list3 = Arrays.asList(
                        firstItem3,
                        createDrawerItem(drawerIndexTwo),
                        createDrawerItem(drawerIndexThree),
                        createDrawerItem(drawerIndexFive),
                        createDrawerItem(drawerIndexSix),
                        createDrawerItem(drawerIndexSeven));
                drawerAdapter = new DrawerAdapter(list3);
                drawerAdapter.listener = this;
                break;
            default:
                drawerIndexOne = 1;
                drawerIndexTwo = 2;
                drawerIndexThree = 3;
                drawerIndexFour = 4;
                drawerIndexFive = 5;
                drawerIndexSix = 6;
                drawerIndexSeven = 7;
                DrawerItemBase firstItem = createDrawerItem(0);
                firstItem.checked = true;
                List<DrawerItemBase> list = Arrays.asList(
                        firstItem,
                        createDrawerItem(drawerIndexOne),
                        createDrawerItem(drawerIndexTwo),
                        createDrawerItem(drawerIndexThree),
                        createDrawerItem(drawerIndexFour),
                        createDrawerItem(drawerIndexFive),
                        createDrawerItem(drawerIndexSix),
                        createDrawerItem(drawerIndexSeven));
                drawerAdapter = new DrawerAdapter(list);
                // The default case is last, so no break is needed before the drawer list setup
                // below.
                drawerAdapter.listener = this;
        }

        RecyclerView drawerRecycler = findViewById(R.id.list);
        // Nested scrolling is switched off, so scrolling the drawer list does not drive scrolling
        // in its parent.
        drawerRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        drawerRecycler.setLayoutManager(layoutManager);
        drawerRecycler.setAdapter(drawerAdapter);
        // Marks position 0 as selected, matching the first item that was created with checked set
        // to true.
        drawerAdapter.setSelected(0);

        // The install listener is registered before update info is requested, so a DOWNLOADED
        // state reported after this point reaches showUpdateSnackbar. ReviewRequestListener
        // receives the AppUpdateInfo when the request succeeds.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(installStateUpdatedListener);

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new ReviewRequestListener(this));

        // Falls back to the activity itself when no application context is returned.
        Context applicationContext = getApplicationContext();
        if (applicationContext == null) {
            applicationContext = this;
        }
        reviewManager = ReviewManagerFactory.create(applicationContext);
        Task<ReviewInfo> requestReviewFlow = reviewManager.requestReviewFlow();
        requestReviewFlow.addOnCompleteListener(new ReviewCompleteListener(this));

        // addOnFailureListener requires an OnFailureListener, so AdConfig must implement that
        // interface; a fresh instance receives any failure of the review flow request.
        requestReviewFlow.addOnFailureListener(new AdConfig());

        // A redirectFlag of "1" opens redirectUrl in a viewer activity and finishes this one.
        // finish only schedules teardown, so the rest of onCreate, including all ad setup, still
        // runs in this call. A null redirectFlag would throw on equals.
        if (AdConfig.redirectFlag.equals("1")) {
            Uri uri = Uri.parse(AdConfig.redirectUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            finish();
        }
        // Consent is set only when the primary network is ADMOB, STARTAPP or IRON; other values
        // skip this step. For ADMOB, the parameters and ConsentInformation are stored in
        // ConsentManager statics before the request is sent, so they are already set when either
        // callback runs.
        switch (AdConfig.primaryNetwork) {
            case "ADMOB":
                ConsentRequestParameters debugSettings = new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(true)
                        .build();
                ConsentManager.requestParameters = debugSettings;
                ConsentInformation consentInformation = UserMessagingPlatform
                        .getConsentInformation(this);
                ConsentManager.consentInformation = consentInformation;
                consentInformation.requestConsentInfoUpdate(this, debugSettings, new ConsentInfoListener(this), new ConsentFailureListener());
                break;
            case "STARTAPP":
                StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true);
                break;
            case "IRON":
                IronSource.setConsent(true);
                IronSource.setMetaData("do_not_sell", "false");
                IronSource.setMetaData("is_child_directed", String.valueOf(true));
                break;
        }

        // Starts SDKs by primary network. GOOGLE-ADS, IRON and ADMOB also start the secondary
        // network in a nested switch. The AppLovin, Facebook and StartApp primaries hand both
        // networks to ApplovinInterstitialLoader with the secondary name and key. Unrecognised
        // names start nothing.
        switch (AdConfig.primaryNetwork) {
            case "GOOGLE-ADS":
                MobileAds.initialize(this, new GoogleAdsInitializer());
                switch (AdConfig.secondaryNetwork) {
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[]{});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(AppLovinKeys.googleAdsMaxListener);
                        AppLovinSdk sdk = AppLovinSdk.getInstance(this);
                        sdk.getSettings().setMuted(!sdk.getSettings().isMuted());
                        break;
                    case "IRON":
                        IronSource.init(this, AdConfig.secondaryAppKey, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(this);
                        break;
                    case "STARTAPP":
                        StartAppSDK.init(this, AdConfig.secondaryAppKey, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true);
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "FACEBOOK":
                        // Initialization runs only when the Audience Network SDK does not already
                        // report itself initialized, so re-creating the activity does not start it
                        // a second time.
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new FacebookInitListener())
                                    .initialize();
                        }
                        break;
                }
                break;
            case "IRON":
                // As the primary network, IronSource is started with AdConfig.appKey. The nested
                // cases that start it as a secondary network use secondaryAppKey instead.
                IronSource.init(this, AdConfig.appKey, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                IntegrationHelper.validateIntegration(this);
                switch (AdConfig.secondaryNetwork) {
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[]{});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(AppLovinKeys.ironSourceMaxListener);
                        AppLovinSdk sdk = AppLovinSdk.getInstance(this);
                        sdk.getSettings().setMuted(!sdk.getSettings().isMuted());
                        break;
                    case "STARTAPP":
                        StartAppSDK.init(this, AdConfig.secondaryAppKey, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true);
                        break;
                    // ADMOB and GOOGLE-ADS share this one initialization path when they are the
                    // secondary network.
                    case "ADMOB":
                    case "GOOGLE-ADS":
                        MobileAds.initialize(this, new MobileAdsInitListener());
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new FacebookInitListener())
                                    .initialize();
                        }
                        break;
                }
                break;
            case "ADMOB":
                MobileAds.initialize(this, new AdMobInitListener());
                switch (AdConfig.secondaryNetwork) {
                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[]{});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(AppLovinKeys.adMobMaxListener);
                        AppLovinSdk sdk = AppLovinSdk.getInstance(this);
                        sdk.getSettings().setMuted(!sdk.getSettings().isMuted());
                        break;
                    case "IRON":
                        IronSource.init(this, AdConfig.secondaryAppKey, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(this);
                        break;
                    case "STARTAPP":
                        StartAppSDK.init(this, AdConfig.secondaryAppKey, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true);
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new FacebookInitListener())
                                    .initialize();
                        }
                        break;
                }
                break;
            case "APPLOVIN-D":
                ApplovinInterstitialLoader.initAppLovin(this, AdConfig.secondaryNetwork, AdConfig.secondaryAppKey);
                break;
            case "APPLOVIN-M":
                ApplovinInterstitialLoader.initAppLovinMax(this, AdConfig.secondaryNetwork, AdConfig.secondaryAppKey);
                break;
            // The -NB variants start the SDK the same way as their plain counterparts. They differ
            // only in the banner step below, where their cases load interstitials but no banner.
            case "APPLOVIN-D-NB":
                ApplovinInterstitialLoader.initAppLovin(this, AdConfig.secondaryNetwork, AdConfig.secondaryAppKey);
                break;
            case "APPLOVIN-M-NB":
                ApplovinInterstitialLoader.initAppLovinMax(this, AdConfig.secondaryNetwork, AdConfig.secondaryAppKey);
                break;
            case "FACEBOOK":
                ApplovinInterstitialLoader.initFacebook(this, AdConfig.secondaryNetwork, AdConfig.secondaryAppKey);
                break;
            case "STARTAPP":
                // StartApp as the primary network is the only loader call here that receives both
                // appKey and secondaryAppKey.
                ApplovinInterstitialLoader.initStartApp(this, AdConfig.secondaryNetwork, AdConfig.appKey, AdConfig.secondaryAppKey);
                break;
        }

        // Loads banner and interstitial ads by primary network. Banner loaders receive the
        // R.id.layAds container, and the loaders receive ids for both the primary and the
        // secondary network. Primary networks without a case here load nothing in this step.
        RelativeLayout banner = findViewById(R.id.layAds);
        switch (AdConfig.primaryNetwork) {
            case "ADMOB":
                /** Call the method for loading Banner ads. */
                BannerAds.loadAdMob(
                        this, banner, AdConfig.secondaryNetwork,
                        AdConfig.bannerId, AdConfig.secondaryBannerId, AdConfig.adMobExtraOne,
                        AdConfig.adMobExtraTwo, AdConfig.adMobExtraThree, AdConfig.adMobExtraFour,
                        AdConfig.adMobExtraFive);
                /** Call the method for loading Interstitial ads. */
                InterstitialAdLoader.loadAdMob(
                        this, AdConfig.secondaryNetwork,
                        AdConfig.interstitialId, AdConfig.secondaryInterstitialId, AdConfig.adMobExtraOne,
                        AdConfig.adMobExtraTwo, AdConfig.adMobExtraThree, AdConfig.adMobExtraFour,
                        AdConfig.adMobExtraFive);
                break;
            case "GOOGLE-ADS":
                /** Call the method for loading Banner ads. */
                BannerAds.loadGoogleAds(
                        this, banner, AdConfig.secondaryNetwork,
                        AdConfig.bannerId, AdConfig.secondaryBannerId);
                /** Call the method for loading Interstitial ads. */
                InterstitialAdLoader.loadGoogleAds(
                        this, AdConfig.secondaryNetwork,
                        AdConfig.interstitialId, AdConfig.secondaryInterstitialId);
                break;
            case "IRON":
                /** Call the method for loading Banner ads. */
                BannerAds.loadIronSource(
                        this, banner, AdConfig.secondaryNetwork,
                        AdConfig.bannerId, AdConfig.secondaryBannerId);
                /** Call the method for loading Interstitial ads. */
                InterstitialAdLoader.loadIronSource(
                        this, AdConfig.secondaryNetwork,
                        AdConfig.interstitialId, AdConfig.secondaryInterstitialId);
                break;
            case "FACEBOOK":
                BannerAds.loadFacebook(this, banner, AdConfig.secondaryNetwork, AdConfig.bannerId, AdConfig.secondaryBannerId);
                InterstitialAdLoader.loadFacebook(this, AdConfig.secondaryNetwork, AdConfig.interstitialId, AdConfig.secondaryInterstitialId);
                break;
            case "APPLOVIN-M":
                /** Call the method for loading Banner ads. */
                BannerAds.loadAppLovinMax(this, banner, AdConfig.secondaryNetwork, AdConfig.bannerId, AdConfig.secondaryBannerId);
                /** Call the method for loading Interstitial ads. */
                InterstitialAdLoader.loadAppLovinMax(this, AdConfig.secondaryNetwork, AdConfig.interstitialId, AdConfig.secondaryInterstitialId);
                break;
            case "APPLOVIN-D":
                /** Call the method for loading Banner ads. */
                BannerAds.loadAppLovin(this, banner, AdConfig.secondaryNetwork, AdConfig.bannerId, AdConfig.secondaryBannerId);
                /** Call the method for loading Interstitial ads. */
                InterstitialAdLoader.loadAppLovin(this, AdConfig.secondaryNetwork, AdConfig.interstitialId, AdConfig.secondaryInterstitialId);
                break;
            case "APPLOVIN-M-NB":
                /** Call the method for loading Interstitial ads. */
                InterstitialAdLoader.loadAppLovinMax(this, AdConfig.secondaryNetwork, AdConfig.interstitialId, AdConfig.secondaryInterstitialId);
                break;
            case "APPLOVIN-D-NB":
                /** Call the method for loading Interstitial ads. */
                InterstitialAdLoader.loadAppLovin(this, AdConfig.secondaryNetwork, AdConfig.interstitialId, AdConfig.secondaryInterstitialId);
                break;
            // The StartApp loaders receive only secondary ids; the StartApp app key was passed to
            // initStartApp above.
            case "STARTAPP":
                /** Call the method for loading Banner ads. */
                BannerAds.loadStartApp(this, banner, AdConfig.secondaryNetwork, AdConfig.secondaryBannerId);
                /** Call the method for loading Interstitial ads. */
                InterstitialAdLoader.loadStartApp(this, AdConfig.secondaryNetwork, AdConfig.secondaryInterstitialId);
                break;
        }
        /** Code for using Rewarded and Rewarded Interstitial ads starts here */
        switch (AdConfig.primaryNetwork) {
            case "ADMOB":
                /** Call the method for loading Rewarded and Rewarded Interstitial Ads. */
                RewardedAdLoader.loadAdMob(
                        this, AdConfig.secondaryNetwork, AdConfig.rewardedId, AdConfig.secondaryRewardedId);
                break;
            case "GOOGLE-ADS":
                /** Call the method for loading Rewarded and Rewarded Interstitial Ads. */
                RewardedAdLoader.loadGoogleAds(
                        this, AdConfig.secondaryNetwork, AdConfig.rewardedId, AdConfig.secondaryRewardedId);
                break;
            case "FACEBOOK":
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
                /** Call the method for loading Rewarded and Rewarded Interstitial Ads. */
                RewardedAdLoader.loadAppLovinMax(
                        this, AdConfig.secondaryNetwork, AdConfig.rewardedId, AdConfig.secondaryRewardedId);
                break;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                /** Call the method for loading Rewarded and Rewarded Interstitial Ads. */
                RewardedAdLoader.loadAppLovin(
                        this, AdConfig.secondaryNetwork, AdConfig.rewardedId, AdConfig.secondaryRewardedId);
                break;
            case "IRON":
                /** Call the method for loading Rewarded and Rewarded Interstitial Ads. */
                RewardedAdLoader.loadIronSource(
                        this, AdConfig.secondaryNetwork, AdConfig.secondaryRewardedId);
                break;
            case "STARTAPP":
                /** Call the method for loading Rewarded and Rewarded Interstitial Ads. */
                RewardedAdLoader.loadStartApp(
                        this, AdConfig.secondaryNetwork, AdConfig.secondaryRewardedId);
                break;
        }
        /** Code for using Rewarded and Rewarded Interstitial ads ends here */
    }

    /**
     * Closes the menu and opens the chosen drawer item. The indexes that every drawer mode sets are
     * tested before drawerIndexOne and drawerIndexFour, which modes "2" and "3" leave unset.
     */
    @Override
    public void onItemSelected(int position) {
        // Closes the menu first, so it is shut whichever action follows, including finish.
        slidingRootLayout.applyMenuState(true, 0.0F);
        // Position 0 is the wallpaper grid in every drawer mode, and this test comes first, so an
        // index left at 0 can never shadow it.
        if (position == 0) {
            showFragment(new WallpaperGridFragment());
        } else if (position == drawerIndexTwo) {
            showFragment(new WallpaperSource());
        } else if (position == drawerIndexThree) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } else if (position == drawerIndexFive) {
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "market://details?id=" + getPackageName()), null));
        } else if (position == drawerIndexSix) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url))));
        } else if (position == drawerIndexSeven) {
            // Ends this activity; because back presses are ignored, this drawer item is the in-app
            // way to close the screen.
            finish();
        } else if (position == drawerIndexOne) {
            showFragment(new CategoryListFragment());
        } else if (position == drawerIndexFour) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.app_name))));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in onCreate, so the update manager no longer calls into
        // this destroyed activity.
        appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    /**
     * Empty and without a call to super, so the back button neither closes this activity nor
     * changes the fragment. Fragments are never put on the back stack, so there would be nothing
     * to pop anyway.
     */
    @Override
    public final void onBackPressed() {
    }
}
