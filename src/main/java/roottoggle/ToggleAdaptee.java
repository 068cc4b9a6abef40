/*
 * Stands in for a DrawerLayout so ActionBarDrawerToggle can open, close and query the sliding
 * menu. Every drawer call is routed to the SlidingRootLayout given by setAdaptee, which must be
 * set before the toggle uses it, and gravity is ignored.
 */
package roottoggle;

import android.content.Context;

import androidx.drawerlayout.widget.DrawerLayout;

import slidingroot.SlidingRootLayout;

/** A detached DrawerLayout for ActionBarDrawerToggle that hands its open/close to the sliding layout. */
public class ToggleAdaptee extends DrawerLayout {

    private SlidingRootLayout adaptee;

    public ToggleAdaptee(Context context) {
        super(context);
    }

    public void setAdaptee(SlidingRootLayout adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void openDrawer(int gravity) {
        adaptee.openMenu(true);
    }

    @Override
    public void closeDrawer(int gravity) {
        adaptee.closeMenu(true);
    }

    @Override
    public boolean isDrawerOpen(int gravity) {
        return adaptee.isMenuOpened();
    }

    @Override
    public boolean isDrawerVisible(int gravity) {
        // Visible at any progress above 0, while open needs exactly 1.
        return !adaptee.isMenuClosed();
    }
}
