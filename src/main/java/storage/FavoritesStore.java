/*
 * Stores the favourite wallpapers as one JSON array string under a single SharedPreferences key.
 * save writes the whole list each time, and load rebuilds it from the same four keys.
 */
package storage;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import model.Wallpaper;

/** Keeps the favourite wallpapers as a JSON array in the "Favorites" SharedPreferences. */
public final class FavoritesStore {

    private static final String PREFS = "Favorites";
    private static final String KEY = "favorites";

    /** The saved list, or null when nothing (readable) is saved. */
    public List<Wallpaper> load(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        // Null here means nothing has been saved; a saved empty list comes back as an empty list.
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<Wallpaper> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new Wallpaper(o.getInt("id"), o.getString("name_category"), o.getString("title"),
                        o.getString("image")));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }

    public void save(Context context, List<Wallpaper> wallpapers) {
        JSONArray array = new JSONArray();
        try {
            for (Wallpaper w : wallpapers) {
                array.put(new JSONObject().put("id", w.id).put("name_category", w.category)
                        .put("title", w.title).put("image", w.imageUrl));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // apply() writes in the background. The new array replaces the previous one, so removing
        // an item means saving the list without it.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, array.toString()).apply();
    }
}
