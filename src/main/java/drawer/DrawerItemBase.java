package drawer;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** One row of the drawer menu: creates and binds its own view holder. */
public abstract class DrawerItemBase {

    /**
     * Set by DrawerAdapter.setSelected; each row reads it when it is bound.
     */
    public boolean checked;

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(RecyclerView.ViewHolder holder);
}
