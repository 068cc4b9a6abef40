package wallpaper.ui;

import android.widget.Filter;

import java.util.ArrayList;

import model.Wallpaper;

/**
 * Filters the adapter's static lists by matching title or category.
 */
public final class WallpaperFilter extends Filter {

    public final WallpaperAdapter adapter;

    public WallpaperFilter(WallpaperAdapter adapter){
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // The query and the fields are lowercased with the default locale, so matching does not
        // depend on case. A null constraint throws here.
        String query = constraint.toString().toLowerCase();
        if (query.isEmpty()){
            // An empty query restores the full list by reference; it does not copy it.
            WallpaperAdapter.wallpaperList = WallpaperAdapter.wallpapers;
        }else {
            ArrayList<Wallpaper> filteredWallpapers = new ArrayList<>();
            for(Wallpaper wallpaper : WallpaperAdapter.wallpapers){
                // A null title or category on any wallpaper throws here.
                if (wallpaper.title.toLowerCase().contains(query) ||
                        wallpaper.category.toLowerCase().contains(query)){
                    filteredWallpapers.add(wallpaper);
                }
            }
            // The static list is assigned on the filtering worker thread, before publishResults.
            // The adapter can therefore see a new list before it is notified.
            WallpaperAdapter.wallpaperList = filteredWallpapers;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = WallpaperAdapter.wallpaperList;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults filterResults) {
        // This puts back the same list reference on the UI thread, then refreshes every row.
        WallpaperAdapter.wallpaperList = (ArrayList<Wallpaper>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
