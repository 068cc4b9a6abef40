/*
 * Shows the saved favourites in a two-column grid and opens the detail screen for a tapped one.
 * The list lives in the static wallpapers field so the detail screen can index it with the
 * position extra. MainActivity.screenCode is set to 2 before launch to pick that list. onResume
 * reloads the list from FavoritesStore on every show and refreshes the adapter, which onCreateView
 * builds before any resume.
 */
package wallpaper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbelia.japanschoolgirlwallpaperhd.DetailWallpaperActivity;
import com.selbelia.japanschoolgirlwallpaperhd.MainActivity;
import com.selbelia.japanschoolgirlwallpaperhd.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import model.Wallpaper;
import storage.FavoritesStore;

/**
 * The favourites screen: the saved favourites in a grid; a tap opens the detail screen with
 * screenCode 2, which reads {@link #wallpapers}.
 */
public class WallpaperSource extends Fragment {
    /**
     * Replaced with a new list on each resume; because it is static, it outlives this fragment and
     * is read by the detail screen.
     */
    public static ArrayList<Wallpaper> wallpapers = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_wallpaper, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Wallpaper wallpaper = wallpapers.get(position);
                ((TextView) holder.itemView.findViewById(R.id.txtWall)).setText(wallpaper.title);
                // null: no callback is run on load success or failure.
                Picasso.get().load(wallpaper.imageUrl).into((ImageView) holder.itemView.findViewById(R.id.imgWall), null);
                holder.itemView.findViewById(R.id.cdWall).setOnClickListener(v -> {
                    MainActivity.screenCode = 2;
                    // The bound position indexes wallpapers. The full refresh in onResume rebinds
                    // the rows, so positions follow the reloaded list.
                    startActivity(new Intent(getActivity(), DetailWallpaperActivity.class).putExtra("position", position));
                });
            }

            @Override
            public int getItemCount() {
                return wallpapers.size();
            }
        };
        RecyclerView recycler = view.findViewById(R.id.recWall);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycler.setAdapter(adapter);
        return view;
    }

    /** Reloads the favourites each time the screen shows, so changes made on the detail screen appear. */
    @Override
    public void onResume() {
        super.onResume();
        List<Wallpaper> saved = new FavoritesStore().load(requireContext());
        // A null load, whether nothing is saved or the data is unreadable, becomes an empty grid.
        // Copying keeps the static list separate from the loaded one.
        wallpapers = saved == null ? new ArrayList<>() : new ArrayList<>(saved);
        adapter.notifyDataSetChanged();
    }
}
