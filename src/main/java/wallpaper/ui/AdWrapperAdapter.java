/*
 * Inserts placeholder ad rows into another RecyclerView adapter's list. isAd and wrappedPosition
 * map each wrapper row either to an ad or to a wrapped row, and types, holders and binding are
 * forwarded with the translated position. The observer is registered only while attached and turns
 * any change in the wrapped data into a full refresh.
 */
package wallpaper.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter and puts an ad row after every params.adInterval rows. The wrapped adapter
 * is handed its own positions: with an interval of 5, wrapper row 6 is its row 5.
 */
public final class AdWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of ad rows; the wrapped adapter must not use this value, or its rows would be
     * built as ads.
     */
    static final int AD_TYPE = 0x61640000;

    private final RecyclerView.Adapter adapter;
    /**
     * Must be positive, since getItemCount divides by it.
     */
    private final int interval;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        // Any change in the wrapped rows shifts the ad rows, so every change refreshes everything.
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            onChanged();
        }
    };

    AdWrapperAdapter(RecyclerView.Adapter adapter, int interval) {
        this.adapter = adapter;
        this.interval = interval;
    }

    private boolean isAd(int position) {
        // With interval 5, every sixth row is an ad: positions 5, 11, 17.
        return (position + 1) % (interval + 1) == 0;
    }

    private int wrappedPosition(int position) {
        // Subtracts the ad rows before this position: position 13 has two ads before it (5 and
        // 11), so it maps to 11.
        return position - position / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // One ad per full group: 10 rows with interval 5 give 12 rows, the last being an ad after
        // wrapped row 9, while 7 rows give 8.
        return count + count / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? AD_TYPE : adapter.getItemViewType(wrappedPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != AD_TYPE) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        TextView label = new TextView(parent.getContext());
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(Color.LTGRAY);
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(label) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows need no binding, because their label is fixed at creation.
        if (!isAd(position)) {
            adapter.onBindViewHolder(holder, wrappedPosition(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Registered only while attached, so a detached wrapper stops listening to the wrapped
        // adapter.
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        adapter.unregisterAdapterDataObserver(observer);
    }

    public static final class Params {
        public int adInterval = 5;
    }

    public static final class AdWrapperAdapterBuilder {

        public final Params params = new Params();
        private final RecyclerView.Adapter adapter;

        private AdWrapperAdapterBuilder(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        public static AdWrapperAdapterBuilder create(RecyclerView.Adapter adapter) {
            return new AdWrapperAdapterBuilder(adapter);
        }

        public AdWrapperAdapter build() {
            // Reads adInterval at build time, so params must be set before build.
            return new AdWrapperAdapter(adapter, params.adInterval);
        }
    }
}
