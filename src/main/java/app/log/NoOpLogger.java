/*
 * Logger that discards every message; both methods have empty bodies.
 */
package app.log;

public class NoOpLogger implements Logger {

    @Override
    public void logInfo(String msg) {
    }

    @Override
    public void logError(String msg) {
    }
}
