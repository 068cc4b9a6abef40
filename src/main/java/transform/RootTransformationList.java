/*
 * Combines several transformations into one, applying each in list order with the same progress. A
 * later one overrides any view property an earlier one set, and an empty list changes nothing.
 */
package transform;

import android.view.View;

import java.util.List;

public class RootTransformationList implements RootTransformation {

    private final List<RootTransformation> transformations;

    public RootTransformationList(List<RootTransformation> transformations) {
        this.transformations = transformations;
    }

    @Override
    public void transform(float dragProgress, View rootView) {
        for (RootTransformation transformation : transformations) {
            transformation.transform(dragProgress, rootView);
        }
    }
}
