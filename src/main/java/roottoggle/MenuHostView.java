package roottoggle;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import slidingroot.SlidingRootLayout;

/** Lies between the menu and the content: takes the taps while the menu is closed, so the hidden menu gets none. */
public class MenuHostView extends View {

    private SlidingRootLayout host;

    public MenuHostView(Context context) {
        super(context);
    }

    public void setMenuHost(SlidingRootLayout host) {
        this.host = host;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes touches only while progress is exactly 0. setMenuHost must run before the first
        // touch.
        return host.isMenuClosed();
    }
}
