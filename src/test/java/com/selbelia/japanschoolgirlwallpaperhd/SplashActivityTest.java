/*
 * Launches SplashActivity through the package's launcher intent and follows it from the settings
 * fetch through the storage-permission step to MainActivity. The local JSON server supplies the
 * settings; setUp puts AdConfig.adInterval at 3, so a change to 2 shows the fetch was applied.
 * timer advances the main looper by 4 s of fake time, after which the splash in these tests either
 * asks for permission with code 112 or opens MainActivity.
 */
package com.selbelia.japanschoolgirlwallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.survey.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The same array is used to grant the permission and to report the answer.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AdConfig.adInterval = 3;
    }

    private SplashActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms the manifest makes SplashActivity the launcher entry.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    private static void timer() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void launcherFetchesSettingsAsksPermissionThenOpensMain() throws Exception {
        HttpServer server = AppHost.serve("stubs/server/wallpaper.json");
        try {
            SplashActivity splash = launch();
            assertEquals("Version  1.0", splash.versionText.getText().toString());
            // The fetch is done when adInterval changes from 3 to 2; it also sets the primary
            // network.
            AppHost.idleUntil(() -> AdConfig.adInterval == 2);
            assertEquals("GOOGLE-ADS", AdConfig.primaryNetwork);
            timer();
            assertEquals(112, shadowOf(splash).getLastRequestedPermission().requestCode);
            // The permission request shows up as a started activity with the request action, and
            // nothing else starts before the answer.
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
            assertNull(shadowOf(splash).getNextStartedActivity());
            // The shadow grants the permission before the result arrives, so a later permission
            // check agrees with the answer.
            shadowOf(app).grantPermissions(STORAGE);
            splash.onRequestPermissionsResult(112, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void serverDownIsToldAndWithPermissionTheAppGoesStraightOn() throws Exception {
        // Serving and then stopping points JsonRequest.url at a port where nothing listens, so the
        // fetch fails.
        AppHost.serve("stubs/server/wallpaper.json").stop(0);
        shadowOf(app).grantPermissions(STORAGE);
        SplashActivity splash = launch();
        AppHost.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not load the settings"));
        timer();
        // Permission already held, so none is asked for and MainActivity opens directly.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineNothingIsFetchedAndDenialStillOpensMain() throws Exception {
        // Offline before launch: nothing is fetched although the server is up, and adInterval
        // stays 3.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HttpServer server = AppHost.serve("stubs/server/wallpaper.json");
        try {
            SplashActivity splash = launch();
            AppHost.settle();
            assertEquals(3, AdConfig.adInterval);
            timer();
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
            // A denial still leads on to MainActivity.
            splash.onRequestPermissionsResult(112, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            server.stop(0);
        }
    }
}
