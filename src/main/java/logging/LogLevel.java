package logging;

import android.util.Log;

/**
 * The names of the android.util.Log levels that Logger writes at, for the log formatters
 * (app.log.format): the full name ("DEBUG") and the short one ("D").
 */
public final class LogLevel {

    private LogLevel() {
    }

    public static String getLevelName(int logLevel) {
        switch (logLevel) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            case Log.ERROR:
                return "ERROR";
            case Log.ASSERT:
                return "ASSERT";
            default:
                return "LEVEL" + logLevel;
        }
    }

    public static String getShortLevelName(int logLevel) {
        switch (logLevel) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            case Log.ASSERT:
                return "A";
            default:
                return "L" + logLevel;
        }
    }
}
