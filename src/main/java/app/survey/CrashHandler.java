package app.survey;

/** Reports an uncaught throwable, then hands it on to the handler that was installed before. */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;
    public final ErrorHandler errorHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler previous, ErrorHandler errorHandler) {
        this.previous = previous;
        this.errorHandler = errorHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable thrown) {
        // Reporting comes first, because the earlier handler commonly ends the process.
        errorHandler.report(thrown);
        // With no earlier handler, the throwable stops here once it has been reported.
        if (previous != null) {
            previous.uncaughtException(thread, thrown);
        }
    }
}
