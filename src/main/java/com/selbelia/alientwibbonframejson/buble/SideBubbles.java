/*
 * A vertical LinearLayout of tappable bubbles built in code; each addItem call appends one
 * TextView. Each bubble's click passes its title to the one listener set with
 * setClickItemListener. The listener is read at tap time, so bubbles added before it was set still
 * report to it, and while it is null a tap does nothing.
 */
package com.selbelia.alientwibbonframejson.buble;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The detail screen's column of action bubbles; a tap on one reports its title. */
public class SideBubbles extends LinearLayout {

    public interface OnClickItemListener {
        void onClickItem(String title);
    }

    private OnClickItemListener listener;

    public SideBubbles(Context context) {
        this(context, null);
    }

    public SideBubbles(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Adds a bubble: the icon in its own colours and the title in white, on the given colour. */
    public void addItem(String title, int iconRes, int color) {
        // 8dp converted to pixels and used for the padding, the icon gap and the margins. For
        // example, density 1.5 gives 12px, and the int cast drops any fraction.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        TextView bubble = new TextView(getContext());
        bubble.setText(title);
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(color);
        // The icon sits left of the text at its intrinsic size; 0 in the other three slots means
        // no drawable there.
        bubble.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        bubble.setCompoundDrawablePadding(pad);
        bubble.setGravity(Gravity.CENTER_VERTICAL);
        bubble.setPadding(pad, pad, pad, pad);
        bubble.setOnClickListener(v -> {
            if (listener != null) {
                // Only the title is reported, so two bubbles with the same title look the same to
                // the listener.
                listener.onClickItem(title);
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(pad, pad, pad, pad);
        addView(bubble, params);
    }

    public void setClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }
}
