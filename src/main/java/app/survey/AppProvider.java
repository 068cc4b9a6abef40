/*
 * A Provider that keeps its Context through a WeakReference, so the provider does not keep that
 * Context alive.
 */
package app.survey;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class AppProvider implements Provider {
    public Reference<Context> contextRef;

    public AppProvider(Context context) {
        this.contextRef = new WeakReference<>(context);
    }
}
