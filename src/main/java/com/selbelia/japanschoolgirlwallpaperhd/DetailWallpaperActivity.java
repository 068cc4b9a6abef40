/*
 * Shows one wallpaper full screen with three side bubble actions: set it as the device wallpaper,
 * toggle it as a favorite, and save it to storage. The wallpaper comes from one of two static
 * lists chosen by MainActivity.screenCode: 1 selects WallpaperAdapter.wallpaperList and 2 selects
 * WallpaperSource.wallpapers. The index is position, taken from the intent extras or the saved
 * state. Favorites persist as whole lists through FavoritesStore load and save, and the
 * sideBubbles tag "red" or "gray" records the current favorite state between clicks. Setting and
 * saving both use the image Picasso has put into wallpaperView, so they work only once that load
 * is done.
 */
package com.selbelia.japanschoolgirlwallpaperhd;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selbelia.alientwibbonframejson.buble.SideBubbles;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.survey.AdConfig;

import ads.BannerAds;

import storage.FavoritesStore;

import wallpaper.ui.WallpaperAdapter;
import wallpaper.ui.WallpaperSource;

import model.Wallpaper;

public class DetailWallpaperActivity extends AppCompatActivity {
    /**
     * Index into whichever list screenCode selects. It is set in onCreate and written out in
     * onSaveInstanceState.
     */
    public int position = 0;
    public ImageView wallpaperView;
    public SideBubbles sideBubbles;
    /**
     * Created in onCreate before isFavorite first runs, since isFavorite reads it.
     */
    public FavoritesStore favoritesStore;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // ARGB color: black with alpha 0x44 (68 of 255, about 27%), drawn behind the status bar
        // that the flags above let the layout extend under.
        getWindow().setStatusBarColor(0x44000000);
        setContentView(R.layout.activity_detail_wallpaper);

        favoritesStore=new FavoritesStore();

        Bundle bundle = getIntent().getExtras();
        // Intent extras win over saved state. If the extras lack "position", getInt returns 0.
        // Saved state is read only when the activity was started with no extras, and 1 is used
        // when neither exists.
        if (bundle != null) {
            position = bundle.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 1;
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER) != PackageManager.PERMISSION_GRANTED) {
            // 124 is the request code for this permission request.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SET_WALLPAPER}, 124);
        }

        RelativeLayout layAds = findViewById(R.id.layAds);
        // Same banner choice as the category screen. An unmatched network value shows no banner.
        switch (AdConfig.adNetwork) {
            case "ADMOB":
                BannerAds.showAdmobBanner(DetailWallpaperActivity.this, layAds,AdConfig.primaryAdId, AdConfig.interstitialAdId, AdConfig.nativeAdId, AdConfig.admobBannerId, AdConfig.admobInterstitialId, AdConfig.admobNativeId,  AdConfig.admobRewardedId, AdConfig.admobAppOpenId);
                break;
            case "FACEBOOK":
                BannerAds.showFacebookBanner(DetailWallpaperActivity.this, layAds,AdConfig.primaryAdId, AdConfig.interstitialAdId, AdConfig.nativeAdId);
                break;
            case "GOOGLE-ADS":
                BannerAds.showGoogleAdsBanner(DetailWallpaperActivity.this, layAds, AdConfig.primaryAdId, AdConfig.interstitialAdId, AdConfig.nativeAdId);
                break;
            case "APPLOVIN-D":
                BannerAds.showApplovinDBanner(DetailWallpaperActivity.this, layAds, AdConfig.primaryAdId, AdConfig.interstitialAdId, AdConfig.nativeAdId);
                break;
            case "STARTAPP":
                BannerAds.showStartAppBanner(DetailWallpaperActivity.this, layAds, AdConfig.primaryAdId, AdConfig.nativeAdId);
                break;
            case "APPLOVIN-M":
                BannerAds.showApplovinMBanner(DetailWallpaperActivity.this, layAds, AdConfig.primaryAdId, AdConfig.interstitialAdId, AdConfig.nativeAdId);
                break;
            case "IRON":
                BannerAds.showIronBanner(DetailWallpaperActivity.this, layAds, AdConfig.primaryAdId, AdConfig.interstitialAdId, AdConfig.nativeAdId);
                break;
        }

        wallpaperView = findViewById(R.id.imgWallDetail);
        // Any screenCode other than 1 or 2 loads no image here and adds no Favorite bubble below.
        if (MainActivity.screenCode == 1){
            // Passing a null callback means nothing is told when the load ends. The view stays
            // empty until Picasso finishes, and the bubble actions depend on that.
            Picasso.get().load(WallpaperAdapter.wallpaperList.get(position).imageUrl).into(wallpaperView,null);
        }else if(MainActivity.screenCode == 2){
            Picasso.get().load(WallpaperSource.wallpapers.get(position).imageUrl).into(wallpaperView,null);
        }

        sideBubbles = findViewById(R.id.sideBubbles);
        // The titles given to addItem are the keys matched in the click switch below, so they must
        // stay identical.
        sideBubbles.addItem("Wallpaper", R.drawable.ic_baseline_wallpaper_24, ContextCompat.getColor(this, R.color.colorPrimaryDark));
        if (MainActivity.screenCode == 1){
            if (isFavorite(WallpaperAdapter.wallpaperList.get(position))){
                sideBubbles.addItem("Favorite", R.drawable.ic_baseline_favorite_24, ContextCompat.getColor(this, R.color.colorPrimaryDark));
                // The tag, not the icon, is what the click handler reads to decide between adding
                // and removing.
                sideBubbles.setTag("red");
            }else{
                sideBubbles.addItem("Favorite", R.drawable.ic_baseline_favorite_border_24, ContextCompat.getColor(this, R.color.colorPrimaryDark));
                sideBubbles.setTag("gray");
            }
        }else if(MainActivity.screenCode == 2){
            if (isFavorite(WallpaperSource.wallpapers.get(position))){
                sideBubbles.addItem("Favorite", R.drawable.ic_baseline_favorite_24, ContextCompat.getColor(this, R.color.colorPrimaryDark));
                sideBubbles.setTag("red");
            }else{
                sideBubbles.addItem("Favorite", R.drawable.ic_baseline_favorite_border_24, ContextCompat.getColor(this, R.color.colorPrimaryDark));
                sideBubbles.setTag("gray");
            }
        }
        sideBubbles.addItem("Download", R.drawable.ic_baseline_download_24, ContextCompat.getColor(this, R.color.colorPrimaryDark));
        sideBubbles.setClickItemListener(title -> {
            switch (title) {
                case "Wallpaper":
                    setWallpaper(DetailWallpaperActivity.this);
                    break;
                case "Favorite":
                    // The tag is read once before branching. Each branch then flips it, so the
                    // next tap does the opposite action.
                    final String tag = sideBubbles.getTag().toString();
                    if (MainActivity.screenCode == 1){

                        if (tag.equalsIgnoreCase("gray")) {
                            Wallpaper wallpaper = WallpaperAdapter.wallpaperList.get(this.position);
                            // load can return null when nothing has been stored yet; a new list is
                            // used in that case.
                            List<Wallpaper> wallpapersList = favoritesStore.load(this);
                            if(wallpapersList == null) {
                                wallpapersList = new ArrayList<Wallpaper>();
                            }

                            // There is no duplicate check here. Only the "gray" tag keeps the same
                            // wallpaper from being added twice in a row.
                            wallpapersList.add(wallpaper);
                            favoritesStore.save(this, wallpapersList);

                            sideBubbles.setTag("red");
                        } else {
                            Wallpaper wallpaper = WallpaperAdapter.wallpaperList.get(this.position);
                            List<Wallpaper> wallpapersList = favoritesStore.load(this);

                            if (wallpapersList != null) {
                                // remove matches by Wallpaper.equals, the same test isFavorite
                                // uses. With no stored list, nothing is saved, but the tag still
                                // turns gray.
                                wallpapersList.remove(wallpaper);
                                favoritesStore.save(this, wallpapersList);
                            }

                            sideBubbles.setTag("gray");
                        }
                    }else if(MainActivity.screenCode == 2){

                        if (tag.equalsIgnoreCase("gray")) {
                            Wallpaper wallpaper = WallpaperSource.wallpapers.get(this.position);
                            List<Wallpaper> wallpapersList = favoritesStore.load(this);
                            if(wallpapersList == null) {
                                wallpapersList = new ArrayList<Wallpaper>();
                            }

                            wallpapersList.add(wallpaper);
                            favoritesStore.save(this, wallpapersList);

                            sideBubbles.setTag("red");
                        } else {
                            Wallpaper wallpaper = WallpaperSource.wallpapers.get(this.position);
                            List<Wallpaper> wallpapersList = favoritesStore.load(this);

                            if (wallpapersList != null) {
                                wallpapersList.remove(wallpaper);
                                favoritesStore.save(this, wallpapersList);
                            }

                            sideBubbles.setTag("gray");
                        }
                    }



                    break;
                case "Download":
                    // The file name comes from the list that screenCode picks. Two titles that are
                    // the same share one file.
                    Wallpaper current = MainActivity.screenCode == 2 ? WallpaperSource.wallpapers.get(position) : WallpaperAdapter.wallpaperList.get(position);
                    // Example: with the title "Sakura", the path is storageDirectory/Sakura.jpg,
                    // and that file's existence is the "already downloaded" test below.
                    File wallpaperFile = new File(MainActivity.storageDirectory + "/" +
                            current.title + ".jpg");
                    // An existing file costs no coins and only shows a toast.
                    if (!wallpaperFile.exists()) {
                        // A save needs at least 100 coins. For example, 250 becomes 150 after one
                        // save, and 99 is refused.
                        if(AdConfig.coins >= 100){
                            if (MainActivity.screenCode == 1){
                                Picasso.get().load(WallpaperAdapter.wallpaperList.get(position).imageUrl).into(wallpaperView,null);
                            }else if(MainActivity.screenCode == 2){
                                Picasso.get().load(WallpaperSource.wallpapers.get(position).imageUrl).into(wallpaperView,null);
                            }
                            // Picasso sets an image from its memory cache at once and clears the
                            // view while one that is not there loads, so an empty view has
                            // nothing to save yet.
                            wallpaperView.buildDrawingCache();
                            Bitmap bmap = wallpaperView.getDrawable() == null ? null : wallpaperView.getDrawingCache();
                            File file = new File(MainActivity.storageDirectory, current.title + ".jpg");
                            try {
                                if (bmap == null) {
                                    // Throwing here reuses the catch below, so an unloaded image
                                    // shows "Download failed" and no coins are spent.
                                    throw new IOException("The wallpaper has not loaded yet");
                                }
                                FileOutputStream out = new FileOutputStream(file);
                                // JPEG at quality 100, the highest setting Bitmap.compress
                                // accepts.
                                bmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.close();
                                Uri contentUri = Uri.fromFile(file);
                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                mediaScanIntent.setData(contentUri);
                                // The media scanner broadcast makes the new file show up in
                                // gallery apps.
                                sendBroadcast(mediaScanIntent);
                                Toast.makeText(this, "Saved successfully " + current.title, Toast.LENGTH_SHORT).show();
                                // Coins are deducted only after the file was written. The new
                                // total is stored in the "Settings" preferences under the key
                                // "id", and apply writes it in the background.
                                AdConfig.coins = AdConfig.coins - 100;
                                SharedPreferences settings = getSharedPreferences("Settings", MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putInt("id", AdConfig.coins);
                                editor.apply();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(this, "Download failed " + current.title, Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(this, "Coins are not enough to download videos", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(this, "Wallpapers " + current.title + " has been downloaded", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        });
    }

    /**
     * Reloads the stored list on every call and scans it with equals. A null list means false.
     */
    public boolean isFavorite( Wallpaper wallpaper) {
        List<Wallpaper> wallpapersList = favoritesStore.load(this);

        if (wallpapersList != null) {
            for (Wallpaper favorite : wallpapersList) {
                if (favorite.equals(wallpaper)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Until an image has loaded into the view there is no bitmap to set, so only the error shows.
     */
    public static void setWallpaper(DetailWallpaperActivity context) {
        if (!(context.wallpaperView.getDrawable() instanceof BitmapDrawable)) {
            Toast.makeText(context, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
            return;
        }
        // The instanceof check above makes this cast succeed.
        Bitmap bit = ((BitmapDrawable) context.wallpaperView.getDrawable()).getBitmap();
        try {
            // In setBitmap, a null crop hint uses the whole bitmap and true allows backup. The
            // lock screen is set first; the home screen then has its own try, so a failure there
            // still shows an error after the lock screen was already changed.
            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                myWallpaperManager.setBitmap(bit, null, true, WallpaperManager.FLAG_LOCK);
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    myWallpaperManager.setBitmap(bit, null, true, WallpaperManager.FLAG_SYSTEM);
                }
                Toast.makeText(context, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(context, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Toast.makeText(context, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate only when the new intent has no extras.
        outState.putInt("position", position);
    }
}
