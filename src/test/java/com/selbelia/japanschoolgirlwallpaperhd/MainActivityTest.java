/*
 * Tests MainActivity's sliding menu, its drawer items and its search box under Robolectric. start
 * writes AdConfig.drawerMode, which decides the drawer's rows, before building the activity, and
 * keeps the activity in main for the other helpers. select taps a drawer row by adapter position
 * and lets the main looper run so the new screen or intent appears. nextStarted gives the next
 * started activity's class name, or its data URI when the intent names no component, as store and
 * web links do. setUp resets the static flags each test changes.
 */
package com.selbelia.japanschoolgirlwallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.survey.AdConfig;
import model.Wallpaper;
import storage.FavoritesStore;
import wallpaper.ui.CategoryConfig;
import wallpaper.ui.WallpaperAdapter;
import wallpaper.ui.WallpaperFilter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        AppHost.picasso();
        // Drawer mode and redirect flag are static, so each test starts from mode 1 with no
        // redirect.
        AdConfig.drawerMode = "1";
        AdConfig.redirectFlag = "0";
    }

    private MainActivity start(String drawerMode) {
        AdConfig.drawerMode = drawerMode;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    private RecyclerView screen() {
        return main.findViewById(R.id.container).findViewById(R.id.recWall);
    }

    private void select(int position) throws InterruptedException {
        RecyclerView drawer = main.findViewById(R.id.list);
        drawer.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle();
    }

    private String nextStarted() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : String.valueOf(intent.getData());
    }

    @Test
    public void menuSlidesAndEachDrawerItemOpensItsScreen() throws Exception {
        new FavoritesStore().save(RuntimeEnvironment.getApplication(), Collections.singletonList(new Wallpaper(9, "City", "Rainy Road", "file:///android_asset/images/wall1.png")));
        start("1");
        // Mode 1 gives 8 drawer rows, and the home grid shows 12 wallpapers.
        assertEquals(8, main.drawerAdapter.getItemCount());
        assertEquals(12, screen().getAdapter().getItemCount());

        // The toolbar's navigation button opens the menu; a tap on the main content closes it
        // again.
        AppHost.navigationButton(main.findViewById(R.id.toolbar)).performClick();
        AppHost.settle();
        assertTrue(main.slidingRootLayout.isMenuOpened());
        main.findViewById(R.id.activity_main).performClick();
        AppHost.settle();
        assertTrue(main.slidingRootLayout.isMenuClosed());

        // Row 1 shows 2 categories; tapping the second opens CategoryActivity with "City" left in
        // the static name.
        select(1);
        assertEquals(2, screen().getAdapter().getItemCount());
        screen().findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(CategoryActivity.class.getName(), nextStarted());
        assertEquals("City", CategoryConfig.categoryName);

        // Row 2 lists the one favourite saved above; tapping its card opens the detail screen with
        // screenCode 2.
        select(2);
        assertEquals(1, screen().getAdapter().getItemCount());
        screen().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cdWall).performClick();
        assertEquals(DetailWallpaperActivity.class.getName(), nextStarted());
        assertEquals(2, MainActivity.screenCode);

        // Rows 3, 4 and 6 open store and privacy links; row 7 finishes the activity.
        select(3);
        assertEquals("market://details?id=" + main.getPackageName(), nextStarted());
        select(4);
        assertTrue(nextStarted().startsWith("market://search"));
        select(6);
        assertEquals(main.getString(R.string.privacy_url), nextStarted());
        select(7);
        assertTrue(main.isFinishing());
    }

    @Test
    public void modesTwoAndThreeLeaveOutCategoriesAndMoreApps() throws Exception {
        start("1");
        start("3");
        // Mode 3 leaves 6 rows, so the privacy link moves from row 6 to row 4.
        assertEquals(6, main.drawerAdapter.getItemCount());
        select(1);
        assertEquals(0, screen().getAdapter().getItemCount());
        select(4);
        assertEquals(main.getString(R.string.privacy_url), nextStarted());

        start("2");
        // Mode 2 keeps 7 rows, and row 3 is then the store search.
        assertEquals(7, main.drawerAdapter.getItemCount());
        select(3);
        assertTrue(nextStarted().startsWith("market://search"));
    }

    @Test
    public void searchFiltersByTitleOrCategoryAndEmptyShowsAll() throws Exception {
        start("1");
        EditText search = main.findViewById(R.id.search);
        // Filtering runs off the main thread, so each check waits for the count; "lake" matches a
        // title, "CITY" matches a category regardless of case, and empty text shows all 12.
        search.setText("lake");
        AppHost.idleUntil(() -> screen().getAdapter().getItemCount() == 1);
        assertEquals("Morning Lake", WallpaperAdapter.wallpaperList.get(0).title);
        search.setText("CITY");
        AppHost.idleUntil(() -> screen().getAdapter().getItemCount() == 4);
        assertEquals(4, screen().getAdapter().getItemCount());
        search.setText("");
        AppHost.idleUntil(() -> screen().getAdapter().getItemCount() == 12);
        assertEquals(12, screen().getAdapter().getItemCount());
        // The worker thread's filtering leaves the list the grid reads until the results publish.
        new WallpaperFilter((WallpaperAdapter) screen().getAdapter()).performFiltering("lake");
        assertEquals(12, WallpaperAdapter.wallpaperList.size());
    }

    @Test
    public void startReadsTheCoinsRedirectsWhenAskedAndBackStays() {
        // Start-up reads the coins from preferences "Settings" under "id".
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putInt("id", 150).commit();
        AdConfig.redirectFlag = "1";
        AdConfig.redirectUrl = "https://example.com/new";
        start("1");
        assertEquals(150, AdConfig.coins);
        // With the redirect flag "1", start opens redirectUrl.
        assertEquals("https://example.com/new", nextStarted());
        AdConfig.redirectFlag = "0";
        // With the flag "0", back does not finish the activity.
        start("1").onBackPressed();
        assertTrue(!main.isFinishing());
    }
}
