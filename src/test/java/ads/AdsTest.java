/*
 * Robolectric tests of the ad logic that check behaviour by counting log messages under the "Ads"
 * tag. Each test sets the static AdConfig and loader fields it relies on, because they keep their
 * values between tests in one run.
 */
package ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selbelia.japanschoolgirlwallpaperhd.MainActivity;
import com.selbelia.japanschoolgirlwallpaperhd.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

import app.survey.AdConfig;
import model.Wallpaper;
import wallpaper.ui.WallpaperAdapter;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        // Registers Picasso's content provider so Picasso.get works inside the adapter without a
        // real app start. The log is cleared so counts start fresh.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ShadowLog.clear();
    }

    private static int count(String suffix) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            // Matches by suffix, so one count can cover messages from more than one network.
            if (item.msg.endsWith(suffix)) n++;
        }
        return n;
    }

    @Test
    public void googleAdsInterstitialShowsOnTheThirdTapThenWaitsTwo() {
        AdConfig.adNetwork = "GOOGLE-ADS";
        AdConfig.adInterval = 2;
        InterstitialAdLoader.showCount = 0;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdLoader.loadGoogleAds(activity, "", "", "");
        WallpaperAdapter adapter = new WallpaperAdapter(new ArrayList<>(Arrays.asList(
                new Wallpaper(1, "Sky", "Blue", "file:///android_asset/a.jpg"))), activity);
        WallpaperAdapter.WallpaperViewHolder holder =
                (WallpaperAdapter.WallpaperViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        // Shows logged while building and binding are subtracted, so only the taps count.
        int before = count("interstitial shown");

        // With an interval of 2, the interstitial shows on the third tap, then again after two
        // more taps without one, on the sixth.
        int[] expected = {0, 0, 1, 1, 1, 2};
        for (int tap = 0; tap < expected.length; tap++) {
            holder.card.performClick();
            assertEquals("after tap " + (tap + 1), expected[tap], count("interstitial shown") - before);
        }
        // The full message confirms that both shows came from the network selected above.
        assertEquals(2, count("Google Ads interstitial shown"));
    }

    private static String startWith(String primary) {
        // Clears the log and launches MainActivity, so the counts that follow cover one start
        // only. The banner text is read from the first child of the ad container.
        ShadowLog.clear();
        AdConfig.primaryNetwork = primary;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup banner = activity.findViewById(R.id.layAds);
        return ((TextView) banner.getChildAt(0)).getText().toString();
    }

    @Test
    public void primaryNetworkPicksTheSdkStartedAndTheBanner() {
        AdConfig.secondaryNetwork = "STARTAPP";
        // Each start must initialise only the primary network's SDK plus the secondary one, and
        // must run the primary's consent step once.
        assertEquals("AdMob banner", startWith("ADMOB"));
        assertEquals(1, count("MobileAds initialized"));
        assertEquals(0, count("IronSource initialized"));
        assertEquals(1, count("UMP consent info updated"));
        assertEquals(1, count("StartApp initialized"));

        assertEquals("IronSource banner", startWith("IRON"));
        assertEquals(1, count("IronSource initialized"));
        assertEquals(0, count("MobileAds initialized"));
        assertEquals(1, count("IronSource consent true"));
        assertEquals(1, count("StartApp initialized"));
    }
}
