/*
 * A Storage that keeps its Context through a WeakReference, so holding the storage does not keep
 * that Context alive.
 */
package app.survey;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class DeviceStorage implements Storage {
    public Reference<Context> contextRef;

    public DeviceStorage(Context context) {
        this.contextRef = new WeakReference<>(context);
    }
}
