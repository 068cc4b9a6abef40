/*
 * Holds the error handler and device info, both fixed at construction. The context reference and
 * mode are plain fields that callers set afterwards.
 */
package app.survey;

import android.content.Context;

import java.lang.ref.Reference;

public final class ReportClient {
    public final ErrorHandler errorHandler;
    public final DeviceInfo deviceInfo;
    public Reference<Context> contextRef;
    public int mode;

    public ReportClient(ErrorHandler errorHandler, DeviceInfo deviceInfo) {
        this.errorHandler = errorHandler;
        this.deviceInfo = deviceInfo;
    }
}
