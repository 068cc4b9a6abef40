/*
 * A SessionContext that keeps its Context weakly and carries an id made from a random UUID, drawn
 * once per instance.
 */
package app.survey;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.UUID;

public final class AppSessionContext implements SessionContext {
    public Reference<Context> contextRef;
    public String sessionId = UUID.randomUUID().toString();

    public AppSessionContext(Context context) {
        this.contextRef = new WeakReference<>(context);
    }
}
