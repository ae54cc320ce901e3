package app.log;

/**
 * Shared thread-safe logger instance.
 */
public class LoggerHolder {
    /**
     * Every caller shares this one instance, so setting its delegate affects all of them.
     */
    public static SyncLogger instance = new SyncLogger();
}
