package transform;

import android.view.View;

/** Scales the root down to 0.65 when the menu is fully opened. */
public class ScaleRootTransformation implements RootTransformation {

    private static final float END_SCALE = 0.65f;

    @Override
    public void transform(float dragProgress, View rootView) {
        // Linear: progress 0 gives 1.0, 0.5 gives 0.825, 1 gives 0.65.
        float scale = 1f - (1f - END_SCALE) * dragProgress;
        rootView.setScaleX(scale);
        rootView.setScaleY(scale);
    }
}
