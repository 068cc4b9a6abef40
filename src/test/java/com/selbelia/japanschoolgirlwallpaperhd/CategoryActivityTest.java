/*
 * Drives CategoryActivity under Robolectric and checks that each category lists only its own
 * wallpapers, whether the local JSON server answers, has stopped, or the device has no active
 * network. open writes the static category name before building the activity, waits for the grid's
 * adapter, then lets background work settle. shown asserts the category of every loaded wallpaper
 * and returns the adapter's item count, which also counts ad rows when an ad adapter wraps the
 * grid. setUp resets the static ad settings before each test, because the second test changes
 * adNetwork.
 */
package com.selbelia.japanschoolgirlwallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.survey.AdConfig;
import model.Wallpaper;
import wallpaper.ui.AdWrapperAdapter;
import wallpaper.ui.CategoryConfig;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    @Before
    public void setUp() {
        // Picasso's provider must be registered before any activity loads images.
        AppHost.picasso();
        AdConfig.adNetwork = "GOOGLE-ADS";
        AdConfig.primaryNetwork = "ADMOB";
    }

    private static CategoryActivity open(String category) throws InterruptedException {
        // The activity reads this static when it is created, so it has to be set first.
        CategoryConfig.categoryName = category;
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // Waits up to 10 s for the adapter, then 0.5 s more so posted results land.
        AppHost.idleUntil(() -> activity.recyclerView.getAdapter() != null);
        AppHost.settle();
        assertEquals(category, ((TextView) activity.findViewById(R.id.txtTitleCat)).getText().toString());
        return activity;
    }

    private static int shown(CategoryActivity activity, String category) {
        for (Wallpaper wallpaper : activity.wallpapers) {
            assertEquals(category, wallpaper.category);
        }
        return activity.recyclerView.getAdapter().getItemCount();
    }

    private static void offline() {
        // With no active network info, code that checks connectivity sees the device as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void eachCategoryShowsOnlyItsOwnOnlineWhenTheServerIsDownAndOffline() throws Exception {
        HttpServer server = AppHost.serve("stubs/server/wallpaper.json");
        CategoryActivity city = open("City");
        // The counts stay 4 for City and 8 for Nature after the server stops and again when
        // offline, so the lists do not depend on the server answering.
        assertEquals(4, shown(city, "City"));
        assertTrue(((ViewGroup) city.findViewById(R.id.layAds)).getChildCount() > 0);
        assertEquals(8, shown(open("Nature"), "Nature"));
        server.stop(0);
        assertEquals(4, shown(open("City"), "City"));
        offline();
        assertEquals(8, shown(open("Nature"), "Nature"));
        // An unknown category shows nothing, and its back button finishes the activity.
        CategoryActivity none = open("Nowhere");
        assertEquals(0, shown(none, "Nowhere"));
        none.findViewById(R.id.back).performClick();
        assertTrue(none.isFinishing());
    }

    @Test
    public void admobPutsAnAdRowAfterEveryFifthWallpaperAndTapsOpenTheRightOne() throws Exception {
        offline();
        AdConfig.adNetwork = "ADMOB";
        CategoryActivity nature = open("Nature");
        RecyclerView.Adapter adapter = nature.recyclerView.getAdapter();
        assertTrue(adapter instanceof AdWrapperAdapter);
        // Worked count: 8 Nature wallpapers plus one ad row after the fifth (wallpapers 0–4, ad 5,
        // wallpapers 6–8) gives 9.
        assertEquals(9, adapter.getItemCount());
        assertNotEquals(adapter.getItemViewType(4), adapter.getItemViewType(5));
        // Scrolling and settling makes sure position 7 has a bound view holder before it is
        // clicked.
        nature.recyclerView.scrollToPosition(7);
        AppHost.settle();
        nature.recyclerView.findViewHolderForAdapterPosition(7).itemView.performClick();
        // Adapter position 7 maps to wallpaper index 6, since one ad row comes before it; the tap
        // passes that index as "position".
        assertEquals(6, shadowOf(nature).getNextStartedActivity().getIntExtra("position", -1));
        assertEquals("Autumn Leaves", ((TextView) nature.recyclerView.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.txtWall)).getText().toString());
    }
}
