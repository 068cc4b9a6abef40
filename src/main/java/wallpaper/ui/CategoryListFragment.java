/*
 * Lists the distinct category names of the bundled wallpapers in a vertical list and opens the
 * category screen on a tap. The names are collected on each view creation, in the order they first
 * appear. The tapped name is passed through the static CategoryConfig.categoryName rather than the
 * Intent, so it must be set before startActivity.
 */
package wallpaper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbelia.japanschoolgirlwallpaperhd.CategoryActivity;
import com.selbelia.japanschoolgirlwallpaperhd.R;

import java.util.ArrayList;

import model.Wallpaper;

/**
 * The category names found in the bundled wallpapers; a tap opens that category.
 */
public class CategoryListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        ArrayList<String> names = new ArrayList<>();
        // bundled reads and parses the asset file again on every call.
        for (Wallpaper wallpaper : WallpaperGridFragment.bundled(requireContext())) {
            // The linear search keeps first-seen order and drops duplicates, at the cost of a full
            // scan for each wallpaper.
            if (!names.contains(wallpaper.category)) {
                names.add(wallpaper.category);
            }
        }
        RecyclerView recycler = view.findViewById(R.id.recWall);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // android.R.layout.simple_list_item_1 has a TextView as its root, which
                // onBindViewHolder casts to.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                String name = names.get(position);
                ((TextView) holder.itemView).setText(name);
                holder.itemView.setOnClickListener(v -> {
                    CategoryConfig.categoryName = name;
                    startActivity(new Intent(getActivity(), CategoryActivity.class));
                });
            }

            @Override
            public int getItemCount() {
                return names.size();
            }
        });
        return view;
    }
}
