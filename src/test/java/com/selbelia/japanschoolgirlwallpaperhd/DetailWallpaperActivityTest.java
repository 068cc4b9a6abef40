/*
 * Exercises DetailWallpaperActivity's side bubbles (set as wallpaper, favourite, download) under
 * Robolectric with native graphics, so icons and bitmaps are really drawn and can be compared
 * pixel by pixel. The WallpaperService shadow takes the place of WallpaperManager.setBitmap and
 * records each bitmap under its flag. setUp points MainActivity's storage directory at the app's
 * files and constructs a WallpaperAdapter over the bundled wallpapers; only its construction
 * matters here. open writes MainActivity.screenCode (1 for the grid, 2 for the favourites in these
 * tests) and waits until the image has loaded. Coins are held both in AdConfig.coins and in the
 * "Settings" preferences under "id".
 */
package com.selbelia.japanschoolgirlwallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.survey.AdConfig;
import model.Wallpaper;
import storage.FavoritesStore;
import wallpaper.ui.WallpaperAdapter;
import wallpaper.ui.WallpaperGridFragment;
import wallpaper.ui.WallpaperSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DetailWallpaperActivityTest.WallpaperService.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailWallpaperActivityTest {
    /**
     * Robolectric's application, used for the files directory, resources, preferences and
     * broadcast checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's wallpaper service (Robolectric's own shadow of it needs SDK 36 classes). */
    @Implements(WallpaperManager.class)
    public static class WallpaperService {
        /**
         * Keyed by the which flag, so the lock-screen and home-screen calls are stored apart; a
         * repeated flag overwrites its earlier bitmap.
         */
        static final Map<Integer, Bitmap> SET = new HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCrop, boolean allowBackup, int which) {
            SET.put(which, bitmap);
            // Returns the flag itself as the id, which is enough for the activity to see a
            // successful call.
            return which;
        }
    }

    @Before
    public void setUp() {
        AppHost.picasso();
        AdConfig.adNetwork = "ADMOB";
        // The directory is created up front so a download has somewhere to write.
        MainActivity.storageDirectory = new File(app.getFilesDir(), "downloads");
        MainActivity.storageDirectory.mkdirs();
        new WallpaperAdapter(WallpaperGridFragment.bundled(app), app);
    }

    private static ActivityController<DetailWallpaperActivity> open(int screenCode, int position) throws InterruptedException {
        MainActivity.screenCode = screenCode;
        ActivityController<DetailWallpaperActivity> controller = Robolectric.buildActivity(DetailWallpaperActivity.class,
                new Intent().putExtra("position", position)).setup();
        // A non-null drawable on the image view marks the image as loaded; the wait gives up after
        // 10 s.
        AppHost.idleUntil(() -> controller.get().wallpaperView.getDrawable() != null);
        return controller;
    }

    private static TextView bubble(DetailWallpaperActivity detail, String title) {
        ArrayList<View> found = new ArrayList<>();
        // Matches bubbles by their visible text; get(0) throws if no bubble carries that title.
        detail.sideBubbles.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    private static void tap(DetailWallpaperActivity detail, String title) {
        bubble(detail, title).performClick();
    }

    /** The colour at the centre of a bubble's icon as it draws, and of the icon's own image. */
    private static int drawnCentre(DetailWallpaperActivity detail, String title) {
        // Index 0 is the left compound drawable, the bubble's icon.
        Drawable icon = bubble(detail, title).getCompoundDrawables()[0];
        // The bitmap takes the icon's intrinsic size, so the centre pixel matches the centre of
        // the decoded image.
        Bitmap drawn = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(drawn));
        return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
    }

    /**
     * Decodes the resource directly; when this centre colour equals the drawn one, the bubble
     * carries that icon.
     */
    private int imageCentre(int iconRes) {
        Bitmap image = BitmapFactory.decodeResource(app.getResources(), iconRes);
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    @Test
    public void wallpaperAndFavouriteActionsFromTheGridAndTheFavourites() throws Exception {
        ActivityController<DetailWallpaperActivity> controller = open(1, 2);
        DetailWallpaperActivity detail = controller.get();
        // 124 is the permission request code the detail screen uses on opening.
        assertEquals(124, shadowOf(detail).getLastRequestedPermission().requestCode);
        assertEquals(imageCentre(R.drawable.ic_baseline_wallpaper_24), drawnCentre(detail, "Wallpaper"));
        assertEquals(imageCentre(R.drawable.ic_baseline_favorite_border_24), drawnCentre(detail, "Favorite"));
        assertEquals(imageCentre(R.drawable.ic_baseline_download_24), drawnCentre(detail, "Download"));
        tap(detail, "Wallpaper");
        assertEquals("Wallpaper set Home Screen", ShadowToast.getTextOfLatestToast());
        // One tap sets both the lock screen and the home screen.
        assertNotNull(WallpaperService.SET.get(WallpaperManager.FLAG_LOCK));
        assertNotNull(WallpaperService.SET.get(WallpaperManager.FLAG_SYSTEM));
        // The tag "gray" marks a wallpaper that is not a favourite, "red" one that is.
        assertEquals("gray", detail.sideBubbles.getTag());
        tap(detail, "Favorite");
        assertEquals("Forest Path", new FavoritesStore().load(app).get(0).title);
        // Recreation keeps the position that came in the "position" extra.
        assertEquals(2, controller.recreate().get().position);

        // Making the saved favourites the source lets screenCode 2 at position 0 open the one just
        // added.
        WallpaperSource.wallpapers = new ArrayList<>(new FavoritesStore().load(app));
        DetailWallpaperActivity favourite = open(2, 0).get();
        assertEquals("red", favourite.sideBubbles.getTag());
        assertEquals(imageCentre(R.drawable.ic_baseline_favorite_24), drawnCentre(favourite, "Favorite"));
        tap(favourite, "Favorite");
        assertEquals("gray", favourite.sideBubbles.getTag());
        // A second tap on Favorite removes it, turns the tag back to gray and leaves the store
        // empty.
        assertTrue(new FavoritesStore().load(app).isEmpty());
    }

    @Test
    public void downloadCostsHundredCoinsIsRefusedWhenShortAndOnlyOnce() throws Exception {
        // Worked case: 150 coins less the 100 a download costs leaves 50, which is also written to
        // preferences under "id".
        AdConfig.coins = 150;
        tap(open(1, 0).get(), "Download");
        assertEquals("Saved successfully Morning Lake", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(MainActivity.storageDirectory, "Morning Lake.jpg").length() > 0);
        // The saved file is announced to the media scanner by broadcast.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals(50, AdConfig.coins);
        assertEquals(50, app.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("id", 0));

        // With 50 coins left, below 100, the download is refused and no file is written.
        tap(open(1, 1).get(), "Download");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Coins are not enough"));
        assertFalse(new File(MainActivity.storageDirectory, "Green Hills.jpg").exists());
        // The same wallpaper again is reported as already downloaded and costs nothing, so coins
        // stay 50.
        tap(open(1, 0).get(), "Download");
        assertEquals("Wallpapers Morning Lake has been downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(50, AdConfig.coins);
    }

    @Test
    public void beforeTheImageLoadsNothingIsSetOrSavedAndNoCoinsAreTaken() {
        AdConfig.coins = 150;
        // The file URL points nowhere, so the image never loads.
        WallpaperSource.wallpapers = new ArrayList<>(Collections.singletonList(
                new Wallpaper(9, "City", "Not Loaded", "file:///missing/not-loaded.jpg")));
        MainActivity.screenCode = 2;
        // Built directly rather than through open, whose wait for a drawable would run out the
        // full 10 s here.
        DetailWallpaperActivity detail = Robolectric.buildActivity(DetailWallpaperActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        tap(detail, "Wallpaper");
        assertEquals("Error setting wallpaper", ShadowToast.getTextOfLatestToast());
        tap(detail, "Download");
        assertEquals("Download failed Not Loaded", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(MainActivity.storageDirectory, "Not Loaded.jpg").exists());
        // Neither failed action touched the coins.
        assertEquals(150, AdConfig.coins);
    }
}
