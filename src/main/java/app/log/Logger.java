/*
 * Contract for sending informational and error messages as plain strings.
 */
package app.log;

public interface Logger {
    void logInfo(String msg);

    void logError(String msg);
}
