/*
 * Shows all wallpapers from the bundled JSON asset in a two-column grid and filters them as the
 * user types. bundled loads and parses the asset on every call and is also used by the categories
 * list. onCreateView hands its result to a WallpaperAdapter and wires the search field to a
 * WallpaperFilter over that adapter.
 */
package wallpaper.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbelia.japanschoolgirlwallpaperhd.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import model.Wallpaper;
import listeners.CategoryLoadListener;

/**
 * The home screen: every bundled wallpaper in a grid, with a search field that filters by title or
 * category.
 */
public class WallpaperGridFragment extends Fragment {

    /** Every wallpaper of the bundled assets/wallpaper.json. */
    public static ArrayList<Wallpaper> bundled(Context context) {
        try (InputStream in = context.getAssets().open("wallpaper.json")) {
            // The buffer is sized from available(), then filled and decoded as UTF-8 before
            // parsing.
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            return CategoryLoadListener.parse(new JSONObject(new String(buffer, StandardCharsets.UTF_8)), null);
        } catch (IOException | JSONException e) {
            // A missing or malformed asset is rethrown unchecked, so the screen fails rather than
            // showing an empty grid.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        WallpaperAdapter adapter = new WallpaperAdapter(bundled(requireContext()), requireActivity());
        RecyclerView recycler = view.findViewById(R.id.recWall);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycler.setAdapter(adapter);
        WallpaperFilter filter = new WallpaperFilter(adapter);
        EditText search = view.findViewById(R.id.search);
        // Of the screens here that share fragment_grid, only this one makes the search field
        // visible.
        search.setVisibility(View.VISIBLE);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change, including a change back to empty text.
                filter.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }
}
