/*
 * Forwards debug, warning and error messages to the static LogSink with the matching
 * android.util.Log level, and drops them while no sink is set.
 */
package logging;

import android.util.Log;

/**
 * 日志门面：对外统一 API；底层由 {@link LogSink} 实际输出，未设置时不输出。
 */
public class Logger {
    /**
     * Null silences all output.
     */
    public static LogSink sink;

    /** 以调试级别输出 tag、message */
    public static void debug(String tag, String message) {
        // Reading sink once into a local lets the null check and the call use the same sink even
        // if another thread changes it meanwhile.
        LogSink silentCandidate = sink;
        if (silentCandidate == null) {
            return;
        }
        silentCandidate.log(Log.DEBUG, tag, message);
    }

    /** 以警告级别输出 tag、message */
    public static void warn(String tag, String message) {
        LogSink silentCandidate = sink;
        if (silentCandidate == null) {
            return;
        }
        silentCandidate.log(Log.WARN, tag, message);
    }

    /** 以错误级别输出 tag、message */
    public static void error(String tag, String message) {
        LogSink silentCandidate = sink;
        if (silentCandidate == null) {
            return;
        }
        silentCandidate.log(Log.ERROR, tag, message);
    }
}
