package transform;

import android.view.View;

/** Changes the sliding root view for a drag progress from 0 (closed) to 1 (opened). */
public interface RootTransformation {
    /**
     * Called on every progress change, after the root's sideways translation is set.
     */
    void transform(float dragProgress, View rootView);
}
