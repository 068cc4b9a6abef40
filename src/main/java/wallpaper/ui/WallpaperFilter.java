/*
 * Narrows the wallpaper grid to entries whose title or category contains the query, ignoring case.
 * performFiltering scans the static unfiltered list and builds the result, and publishResults then
 * makes it the adapter's shown list and redraws every row.
 */
package wallpaper.ui;

import android.widget.Filter;

import java.util.ArrayList;

import model.Wallpaper;

public final class WallpaperFilter extends Filter {

    public final WallpaperAdapter adapter;

    public WallpaperFilter(WallpaperAdapter adapter){
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // Lowercasing both sides makes the match case-insensitive; for example "Sky" becomes "sky"
        // and matches a title "Blue sky". An empty query returns the full list object itself, not
        // a copy.
        String query = constraint.toString().toLowerCase();
        ArrayList<Wallpaper> result;
        if (query.isEmpty()){
            result = WallpaperAdapter.wallpapers;
        }else {
            ArrayList<Wallpaper> filteredWallpapers = new ArrayList<>();
            for(Wallpaper wallpaper : WallpaperAdapter.wallpapers){
                if (wallpaper.title.toLowerCase().contains(query) ||
                        wallpaper.category.toLowerCase().contains(query)){
                    filteredWallpapers.add(wallpaper);
                }
            }
            result = filteredWallpapers;
        }
        // The static list the adapter reads is left to publishResults, on the UI thread.
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults filterResults) {
        // This sets the filtered list on the UI thread, then refreshes every row.
        WallpaperAdapter.wallpaperList = (ArrayList<Wallpaper>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
