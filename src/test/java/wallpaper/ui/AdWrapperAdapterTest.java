/*
 * A Robolectric test of how AdWrapperAdapter mixes ad rows into a WallpaperAdapter list. With an
 * interval of 5 over 12 wallpapers, it checks the row count and which positions are ads. It also
 * checks that wallpaper rows bind the title of the right wallpaper and that an ad row binds a
 * TextView reading Ad. boundTitle creates and binds a holder for one position, as a RecyclerView
 * would.
 */
package wallpaper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selbelia.japanschoolgirlwallpaperhd.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import model.Wallpaper;

@RunWith(RobolectricTestRunner.class)
public class AdWrapperAdapterTest {

    @Test
    public void adRowsAreInsertedAndWallpapersKeepTheirOwnPositions() {
        // Registering PicassoProvider gives Picasso.get() a context, so a Picasso call made during
        // binding does not fail for lack of one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<Wallpaper> walls = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // No image url, so binding loads nothing.
            walls.add(new Wallpaper(i, "cat", "wall" + i, null));
        }
        AdWrapperAdapter.AdWrapperAdapterBuilder builder =
                AdWrapperAdapter.AdWrapperAdapterBuilder.create(new WallpaperAdapter(walls, context));
        // Set on the builder's params before build(), so the built wrapper places an ad after
        // every 5 wallpapers.
        builder.params.adInterval = 5;
        AdWrapperAdapter wrapper = builder.build();

        // Rows: wallpapers 0-4, ad, 5-9, ad, 10-11.
        assertEquals(14, wrapper.getItemCount());
        // Ads follow each full run of 5, so 12 wallpapers give 2 ads (the final run of 2 is short)
        // and 12 + 2 = 14 rows; the ads land at positions 5 and 11.
        assertEquals(AdWrapperAdapter.AD_TYPE, wrapper.getItemViewType(5));
        assertEquals(AdWrapperAdapter.AD_TYPE, wrapper.getItemViewType(11));
        assertNotEquals(AdWrapperAdapter.AD_TYPE, wrapper.getItemViewType(6));
        assertNotEquals(AdWrapperAdapter.AD_TYPE, wrapper.getItemViewType(13));

        FrameLayout parent = new FrameLayout(context);
        // Position 7 has one ad row before it, so it maps to wallpaper 6; position 13 has two, so
        // it maps to wallpaper 11.
        assertEquals("wall6", boundTitle(wrapper, parent, 7));
        assertEquals("wall11", boundTitle(wrapper, parent, 13));
        // The ad holder is built straight from AD_TYPE and bound at ad position 5.
        RecyclerView.ViewHolder ad = wrapper.onCreateViewHolder(parent, AdWrapperAdapter.AD_TYPE);
        wrapper.onBindViewHolder(ad, 5);
        assertEquals("Ad", ((TextView) ad.itemView).getText().toString());
    }

    /**
     * Creates a holder of the position's own view type, binds it and reads the txtWall title;
     * callers pass wallpaper positions only.
     */
    private static String boundTitle(AdWrapperAdapter wrapper, FrameLayout parent, int position) {
        RecyclerView.ViewHolder holder = wrapper.onCreateViewHolder(parent, wrapper.getItemViewType(position));
        wrapper.onBindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.txtWall)).getText().toString();
    }
}
