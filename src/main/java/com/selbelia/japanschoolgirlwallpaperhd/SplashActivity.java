/*
 * Shows a splash screen with the app's version name for four seconds, then opens MainActivity. If
 * the storage permission is not yet granted, it asks for it first and moves on from
 * onRequestPermissionsResult instead. When online, it also queues a JsonRequest with the splash
 * listeners on the shared Volley queue, without waiting for it. An app open ad load starts here
 * too. The timer is cancelled in onDestroy.
 */
package com.selbelia.japanschoolgirlwallpaperhd;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aliendroid.alienads.AlienOpenAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import listeners.SplashErrorListener;
import listeners.SplashLoadListener;

import network.JsonRequest;
import network.VolleySingleton;

public class SplashActivity extends AppCompatActivity {
public TextView versionText;
public CountDownTimer timer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ConnectivityManager cm =
                (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected() && activeNetwork.isAvailable();

        // Offline, the request is skipped, but the timer still runs and leads to MainActivity.
        if (isConnected){
            JsonRequest jsonObjectRequest = new JsonRequest(
                    new SplashLoadListener(),
                    new SplashErrorListener(SplashActivity.this)
            );

            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The translucent status flag is cleared so that the transparent status bar color set next
        // takes effect.
        clearTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        AlienOpenAds.c="YOUR_APP_OPEN_AD_UNIT_ID";
        AdRequest request = new AdRequest.Builder().build();
        // The ad unit id passed here is the same string assigned on the line above.
        AppOpenAd.load(AlienOpenAds.d, "YOUR_APP_OPEN_AD_UNIT_ID", request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, AlienOpenAds.f);

        versionText = findViewById(R.id.version_name);
        PackageManager packageManager = getApplicationContext().getPackageManager();
        String packageName = getApplicationContext().getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version name is shown as "Version  " followed by the name, with two spaces.
        String versionName = packageInfo.versionName;
        versionText.setText("Version  "+versionName);

        // A 4000 ms countdown with ticks every 1000 ms. onTick does nothing, so only onFinish
        // matters.
        timer = new CountDownTimer(4000,1000){
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Without the storage permission, moving on to MainActivity waits for
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
                } else {
                    Intent intent = new Intent(getBaseContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 112 must match the request code used in onFinish; any other code does nothing. A denial
        // still moves on, as recent Android versions never grant this permission.
        if (requestCode == 112) {
            startActivity(new Intent(getBaseContext(), MainActivity.class));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from starting MainActivity after this screen is gone, for
        // example when back is pressed within the four seconds.
        timer.cancel();
    }

    /**
     * ANDing with the complement removes only FLAG_TRANSLUCENT_STATUS and leaves every other
     * window flag as it was.
     */
    public static void clearTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(attrs);
    }
}
