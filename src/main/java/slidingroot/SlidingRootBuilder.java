/*
 * Holds every setting of the sliding root menu as a public mutable field. The defaults set here
 * are an empty transformation list, empty listener lists, left gravity and a drag distance of 180
 * density-independent pixels.
 */
package slidingroot;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import rootcallback.RootDragListener;
import rootcallback.RootStateListener;
import transform.RootTransformation;

/** Settings for the sliding root menu; MainActivity reads them to build the layout. */
public class SlidingRootBuilder {

    public Activity activity;
    public Toolbar toolbar;
    public boolean menuOpened;
    public boolean contentClickableWhenMenuOpened;
    public Bundle savedState;
    public int menuLayoutRes;
    public View menuView;
    public ViewGroup contentView;
    public ArrayList<RootTransformation> transformations = new ArrayList<>();
    public int maxDragDistance;
    public int gravity = Gravity.LEFT;
    public ArrayList<RootDragListener> dragListeners = new ArrayList<>();
    public ArrayList<RootStateListener> stateListeners = new ArrayList<>();

    public SlidingRootBuilder(Activity activity) {
        this.activity = activity;
        // Converted to pixels for the screen: at density 2.0 this is 360 px, the full slide
        // distance at progress 1.
        maxDragDistance = Math.round(180 * activity.getResources().getDisplayMetrics().density);
    }
}
