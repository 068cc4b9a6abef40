/*
 * Parses the "Data" array of the fetched JSON into Wallpaper objects, keeping only those of
 * CategoryConfig.categoryName. It appends them to the activity's list and sets a new
 * WallpaperAdapter over that list on the recycler view. A JSON error is shown in a toast.
 */
package listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.selbelia.japanschoolgirlwallpaperhd.CategoryActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import model.Wallpaper;
import wallpaper.ui.CategoryConfig;
import wallpaper.ui.WallpaperAdapter;

/**
 * Fills the category screen with the fetched wallpapers of the current category.
 */
public class CategoryLoadListener implements Response.Listener<JSONObject> {
    private final CategoryActivity activity;
    private final ProgressDialog dialog;

    public CategoryLoadListener(CategoryActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** The entries of the "Data" array, only those of the given category unless it is null. */
    public static ArrayList<Wallpaper> parse(JSONObject json, String category) throws JSONException {
        ArrayList<Wallpaper> wallpapers = new ArrayList<>();
        // getJSONArray throws if "Data" is missing or is not an array, so no wallpaper is added.
        JSONArray array = json.getJSONArray("Data");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // The match is exact and case-sensitive; with category "Anime", an item whose
            // name_category is "anime" is skipped. A missing key in any item throws and ends the
            // whole parse.
            if (category == null || item.getString("name_category").equals(category)) {
                wallpapers.add(new Wallpaper(item.getInt("id"), item.getString("name_category"),
                        item.getString("title"), item.getString("image")));
            }
        }
        return wallpapers;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // parse finishes before addAll runs, so a JSON error leaves the list untouched. addAll
            // appends, so a second response adds its wallpapers after the first's.
            activity.wallpapers.addAll(parse(response, CategoryConfig.categoryName));
            activity.adapter = new WallpaperAdapter(activity.wallpapers, activity);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
        // This sits outside the try, so the dialog closes after both a success and a JSON error.
        dialog.dismiss();
    }
}
