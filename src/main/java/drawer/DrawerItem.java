/*
 * A drawer row with an icon and a title. It inflates item_drawer, and on each bind it picks the
 * normal or selected tint from the inherited checked flag. The four tint fields are 0 until they
 * are assigned.
 */
package drawer;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selbelia.japanschoolgirlwallpaperhd.R;

/** An icon and title row, tinted with the selected colours while checked. */
public final class DrawerItem extends DrawerItemBase {

    public int iconTint;
    public int textTint;
    public int selectedIconTint;
    public int selectedTextTint;
    public final Drawable icon;
    public final String title;

    public DrawerItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer, parent, false);
        // The anonymous subclass exists because RecyclerView.ViewHolder is abstract. It stores
        // nothing beyond itemView, so bind looks up the views each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        ImageView iconView = holder.itemView.findViewById(R.id.icon);
        TextView titleView = holder.itemView.findViewById(R.id.title);
        iconView.setImageDrawable(icon);
        // DrawerAdapter.setSelected sets checked, then refreshes every row, so this choice runs
        // again for the old and new selection.
        iconView.setColorFilter(checked ? selectedIconTint : iconTint);
        titleView.setText(title);
        titleView.setTextColor(checked ? selectedTextTint : textTint);
    }
}
