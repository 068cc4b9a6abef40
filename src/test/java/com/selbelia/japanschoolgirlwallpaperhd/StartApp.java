/*
 * Runs the app from its launcher intent against the local JSON server as one test. It saves a PNG
 * and prints the visible texts of each screen reached: the splash, MainActivity, and MainActivity
 * with the menu open. Between screens it waits 1.5 s in real time and advances 4 s of fake time.
 * It answers the permission request only if one was made, then builds MainActivity from the first
 * started intent that names a component.
 */
package com.selbelia.japanschoolgirlwallpaperhd;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): launches the app from its launcher intent with the JSON server up,
 * does the host's part, prints and saves each screen until MainActivity shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer server = AppHost.serve("stubs/server/wallpaper.json");
        try {
            AppHost.picasso();
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The class comes from the manifest's launcher entry; asSubclass throws if it is not
            // an Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            AppHost.idleUntil(() -> false, 1500);
            show(splash, "splash");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Answered only when the splash asked, since with permission already held it goes
            // straight on.
            if (shadowOf(splash).getLastRequestedPermission() != null) {
                shadowOf(app).grantPermissions(permissions);
                splash.onRequestPermissionsResult(112, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
            }
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Skips intents with no component, such as the permission request, until the one for
            // MainActivity.
            while (next.getComponent() == null) {
                next = shadowOf(splash).getNextStartedActivity();
            }
            // Built from the same intent the splash started, so it gets the same extras.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            AppHost.idleUntil(() -> false, 1500);
            show(main, "main");
            AppHost.navigationButton(main.findViewById(R.id.toolbar)).performClick();
            show(main, "main-menu");
        } finally {
            server.stop(0);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        // Idling first runs pending layout and posted work, so the decor view has its size before
        // it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Each screen is written to target/screens/<name>.png, and the directory is created if
        // needed.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Prints the shown texts in drawing order with the file path, one line per screen.
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + AppHost.texts(root) + " -> " + file);
    }
}
