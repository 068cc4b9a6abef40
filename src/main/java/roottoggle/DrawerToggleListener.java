/*
 * Feeds the sliding layout's progress and settle events to an ActionBarDrawerToggle, so its icon
 * animates as if a DrawerLayout drawer were moving. menuView is handed to the toggle as that
 * drawer, and the start of a move needs nothing from the toggle.
 */
package roottoggle;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;

import rootcallback.RootDragListener;
import rootcallback.RootStateListener;

/** Makes the toolbar's toggle icon follow the slide. */
public class DrawerToggleListener implements RootDragListener, RootStateListener {

    private final ActionBarDrawerToggle toggle;
    private final View menuView;

    public DrawerToggleListener(ActionBarDrawerToggle toggle, View menuView) {
        this.toggle = toggle;
        this.menuView = menuView;
    }

    @Override
    public void onDrag(float progress) {
        toggle.onDrawerSlide(menuView, progress);
    }

    @Override
    public void onDragStart() {
    }

    @Override
    public void onDragEnd(boolean menuOpened) {
        if (menuOpened) {
            toggle.onDrawerOpened(menuView);
        } else {
            toggle.onDrawerClosed(menuView);
        }
    }
}
