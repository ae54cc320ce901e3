/*
 * Forwards each log call to its delegate while holding this instance's lock, so calls made through
 * one instance run one at a time.
 */
package app.log;

public class SyncLogger implements Logger {
    public Logger delegate = new NoOpLogger();

    @Override
    public void logInfo(String msg) {
        synchronized (this) {
            delegate.logInfo(msg);
        }
    }

    @Override
    public void logError(String msg) {
        synchronized (this) {
            delegate.logError(msg);
        }
    }
}
