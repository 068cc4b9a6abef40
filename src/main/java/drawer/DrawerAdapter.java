package drawer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The drawer menu: one checked row at a time; a tap selects the row and tells the listener. */
public final class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface DrawerItemClickListener {
        void onItemSelected(int position);
    }

    public DrawerItemClickListener listener;
    private final List<DrawerItemBase> items;

    public DrawerAdapter(List<DrawerItemBase> items) {
        this.items = items;
    }

    /** Checks the row at position only, refreshes the rows and tells the listener. */
    public void setSelected(int position) {
        // Only the row at position ends up checked; a position outside the list unchecks every
        // row.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).checked = i == position;
        }
        notifyDataSetChanged();
        // The listener hears every call, including one with a position outside the list.
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    // Each row makes its own holder, so the view type is the position.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return items.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).bindViewHolder(holder);
        // The position is read at tap time, so it stays correct after rows move.
        holder.itemView.setOnClickListener(v -> setSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
