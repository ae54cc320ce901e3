/*
 * Sink for log messages with an optional throwable, installed from InitConfig2.
 */
package app.tracker;

public interface LogCallback {
    void log(String message, Throwable throwable);
}
