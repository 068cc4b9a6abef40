/*
 * Shows the wallpapers of one category in a two-column grid, with a banner ad picked by
 * AdConfig.adNetwork. The category is the static CategoryConfig.categoryName, used both as the
 * screen title and as the filter on wallpaper entries. When a network is available, onCreate
 * queues a JsonRequest on the shared Volley queue and passes this activity and a progress dialog
 * to its load listener. Offline, it calls loadWallpapers at once, which reads the bundled
 * wallpaper.json asset. loadWallpapers fills the wallpapers field and then attaches an adapter,
 * wrapped with ads for two of the networks.
 */
package com.selbelia.japanschoolgirlwallpaperhd;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.survey.AdConfig;

import wallpaper.ui.AdWrapperAdapter;
import wallpaper.ui.CategoryConfig;
import wallpaper.ui.WallpaperAdapter;

import ads.BannerAds;

import network.JsonRequest;
import network.VolleySingleton;

import listeners.CategoryErrorListener;
import listeners.CategoryLoadListener;

import model.Wallpaper;

public class CategoryActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public WallpaperAdapter adapter;
    public ArrayList<Wallpaper> wallpapers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        TextView txtTitleCat = findViewById(R.id.txtTitleCat);
        // The title shows the same static value that loadWallpapers compares against, so the
        // heading and the filtered entries always agree.
        txtTitleCat.setText(CategoryConfig.categoryName);

        recyclerView = findViewById(R.id.recWall);
        // Tells the RecyclerView that item changes never change its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true);
        // Span count 2 gives two wallpapers per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Created before either branch, because loadWallpapers appends to this list rather than
        // creating it.
        wallpapers = new ArrayList<>();

        ConnectivityManager cm =
                (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network, so the null check must come
        // first.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected() && activeNetwork.isAvailable();

        if (isConnected) {
            // The dialog is shown here but not dismissed in this class; it goes to
            // CategoryLoadListener along with this activity.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Loading...");
            dialog.show();

            JsonRequest jsonObjectRequest = new JsonRequest(
                    new CategoryLoadListener(this, dialog),
                    new CategoryErrorListener(this)
            );

            // The request runs asynchronously, so onCreate goes straight on to the banner setup
            // without waiting for it.
            VolleySingleton.getInstance(CategoryActivity.this).addToRequestQueue(jsonObjectRequest);
        } else {
            loadWallpapers();
        }

        RelativeLayout layAds = findViewById(R.id.layAds);
        // A value that matches none of the cases shows no banner. StartApp is the only case that
        // gets no interstitial id.
        switch (AdConfig.adNetwork) {
            case "ADMOB":
                BannerAds.showAdmobBanner(CategoryActivity.this, layAds,AdConfig.primaryAdId, AdConfig.interstitialAdId, AdConfig.nativeAdId, AdConfig.admobBannerId, AdConfig.admobInterstitialId, AdConfig.admobNativeId,  AdConfig.admobRewardedId, AdConfig.admobAppOpenId);
                break;
            case "FACEBOOK":
                BannerAds.showFacebookBanner(CategoryActivity.this, layAds,AdConfig.primaryAdId, AdConfig.interstitialAdId, AdConfig.nativeAdId);
                break;
            case "GOOGLE-ADS":
                BannerAds.showGoogleAdsBanner(CategoryActivity.this, layAds, AdConfig.primaryAdId, AdConfig.interstitialAdId, AdConfig.nativeAdId);
                break;
            case "APPLOVIN-D":
                BannerAds.showApplovinDBanner(CategoryActivity.this, layAds, AdConfig.primaryAdId, AdConfig.interstitialAdId, AdConfig.nativeAdId);
                break;
            case "STARTAPP":
                BannerAds.showStartAppBanner(CategoryActivity.this, layAds, AdConfig.primaryAdId, AdConfig.nativeAdId);
                break;
            case "APPLOVIN-M":
                BannerAds.showApplovinMBanner(CategoryActivity.this, layAds, AdConfig.primaryAdId, AdConfig.interstitialAdId, AdConfig.nativeAdId);
                break;
            case "IRON":
                BannerAds.showIronBanner(CategoryActivity.this, layAds, AdConfig.primaryAdId, AdConfig.interstitialAdId, AdConfig.nativeAdId);
                break;
        }
    }

    /**
     * Takes a View so it fits the shape of a layout click handler; it only closes this screen.
     */
    public void exit(View view) {
        finish();
    }

    /**
     * Keeps only entries whose name_category equals the current category exactly, with case
     * counting. Each call appends to wallpapers without clearing it, so calling it twice would
     * list every match twice.
     */
    public void loadWallpapers() {
        try {
            String json = null;
            try {
                InputStream is = getAssets().open("wallpaper.json");
                // The buffer is sized from available(), filled by one read and decoded as UTF-8.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            JSONObject dataJSONObject = new JSONObject(json);
            // The asset must be an object with a "Data" array. If the key is missing, a
            // JSONException is thrown and caught below as a toast.
            JSONArray array = dataJSONObject.getJSONArray("Data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // Example: an entry with name_category "Nature" is kept only when categoryName is
                // exactly "Nature". A missing key in any entry throws, which skips the adapter
                // setup even for entries already added.
                if (jsonObject.getString("name_category").equals(CategoryConfig.categoryName)) {
                    int id = jsonObject.getInt("id");
                    String categoryName = jsonObject.getString("name_category");
                    String title = jsonObject.getString("title");
                    String imageUrl = jsonObject.getString("image");
                    Wallpaper wallpaper = new Wallpaper(
                            id,
                            categoryName,
                            title,
                            imageUrl

                    );
                    wallpapers.add(wallpaper);
                }
            }
            // The adapter is attached only after the whole array has been scanned.
            adapter = new WallpaperAdapter(wallpapers, CategoryActivity.this);
            recyclerView.setAdapter(adapter);
            // For ADMOB and APPLOVIN-M, the view's adapter is replaced by an AdWrapperAdapter
            // built around the plain one with params.adInterval 5. Every other network keeps the
            // plain adapter.
            if (AdConfig.adNetwork.equals("ADMOB") || AdConfig.adNetwork.equals("APPLOVIN-M")){
                AdWrapperAdapter.AdWrapperAdapterBuilder builder = AdWrapperAdapter.AdWrapperAdapterBuilder.create(adapter);
                builder.params.adInterval = 5;
                AdWrapperAdapter adWrapperAdapter = builder.build();
                recyclerView.setAdapter(adWrapperAdapter);
            }
        } catch (JSONException e) {
            // Any parse error shows the exception text in a long toast, and the grid stays empty.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Back ends this activity directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
