/*
 * Level-based logging of a message with a throwable, plus clear; RemoteLogger writes these to the
 * Android log.
 */
package app.survey;

public interface EventLogger {
    void info(String message, Throwable thrown);

    void debug(String message, Throwable thrown);

    void warn(String message, Throwable thrown);

    void error(String message, Throwable thrown);

    void clear();
}
