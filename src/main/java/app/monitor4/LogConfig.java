package app.monitor4;

/**
 * The configuration class for logging.
 */
public class LogConfig {
    /** True if logging is enabled */
    public static boolean enabled = false;
}
