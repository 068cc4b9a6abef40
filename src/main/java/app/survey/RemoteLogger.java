package app.survey;

import android.util.Log;

import registry.Registry;

/** Writes the SDK's events to the Android log under {@link #TAG}. */
public final class RemoteLogger implements EventLogger {
    public static final String TAG = "SurveySDK";
    public final Registry registry;
    public final LogContext logContext;

    /**
     * registry and logContext are kept, but none of the log methods read them.
     */
    public RemoteLogger(Registry registry, LogContext logContext) {
        this.registry = registry;
        this.logContext = logContext;
    }

    @Override
    public void info(String message, Throwable thrown) {
        // thrown may be null; Log then writes only the message.
        Log.i(TAG, message, thrown);
    }

    @Override
    public void debug(String message, Throwable thrown) {
        Log.d(TAG, message, thrown);
    }

    @Override
    public void warn(String message, Throwable thrown) {
        Log.w(TAG, message, thrown);
    }

    @Override
    public void error(String message, Throwable thrown) {
        Log.e(TAG, message, thrown);
    }

    /** Nothing is buffered: every event went to the log at once. */
    @Override
    public void clear() {
    }
}
