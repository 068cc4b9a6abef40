package com.selbelia.japanschoolgirlwallpaperhd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.JsonServer;
import network.JsonRequest;

/** The host's part in tests: the local JSON server, Picasso's provider, waiting for background work. */
final class AppHost {
    /**
     * Port 0 lets the system pick a free port. The app's request URL then points at it, so serve
     * must run before anything fetches.
     */
    static HttpServer serve(String file) throws Exception {
        HttpServer server = JsonServer.start(0, Paths.get(file));
        JsonRequest.url = "http://localhost:" + server.getAddress().getPort() + "/wallpaper.json";
        return server;
    }

    static void picasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs the main looper, in real time too, until done (10 s at most). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        idleUntil(done, 10000);
    }

    /** Runs the main looper for a while, so that background work can post its results. */
    static void settle() throws InterruptedException {
        idleUntil(() -> false, 500);
    }

    static void idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Idling once first runs work that is already queued, even when done is true at the start.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Sleeping in real time lets background threads finish. idleFor then moves the looper
            // clock on by the same 20 ms, so delayed posts also fire.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The toolbar's navigation button, which toggles the sliding menu. */
    static View navigationButton(View toolbar) {
        ArrayList<View> found = new ArrayList<>();
        toolbar.findViewsWithText(found, "Open menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Throws if no view has that content description.
        return found.get(0);
    }

    /** The texts that the view tree shows, in drawing order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown, non-empty texts are kept. Children are visited depth first, in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
