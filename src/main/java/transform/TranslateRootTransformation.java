package transform;

import android.view.View;

/** Moves the root down by up to the given pixels when the menu is fully opened. */
public class TranslateRootTransformation implements RootTransformation {

    private final float maxOffset;

    public TranslateRootTransformation(float maxOffset) {
        this.maxOffset = maxOffset;
    }

    @Override
    public void transform(float dragProgress, View rootView) {
        // Linear, e.g. maxOffset 100 px at progress 0.5 moves the root 50 px down.
        rootView.setTranslationY(maxOffset * dragProgress);
    }
}
