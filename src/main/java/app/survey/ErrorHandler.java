/*
 * Takes throwables to report; CrashHandler calls it for uncaught exceptions.
 */
package app.survey;

public interface ErrorHandler {
    void report(Throwable thrown);
}
