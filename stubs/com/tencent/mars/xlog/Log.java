// Stand-in for Tencent Mars xlog (not on Maven Central): the members the app calls. Lines go to
// the installed LogImp (Xlog here writes them as plain text); none is installed by default.
package com.tencent.mars.xlog;

public class Log {
    /** Where the lines go. */
    public interface LogImp {
        void log(int level, String tag, String msg);

        void appenderFlush(boolean isSync);

        void appenderClose();
    }

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    private static LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static LogImp getImpl() {
        return logImp;
    }

    public static void appenderFlush(boolean isSync) {
        if (logImp != null) logImp.appenderFlush(isSync);
    }

    public static void appenderClose() {
        if (logImp != null) logImp.appenderClose();
    }

    public static void v(String tag, String msg) { write(LEVEL_VERBOSE, tag, msg); }

    public static void d(String tag, String msg) { write(LEVEL_DEBUG, tag, msg); }

    public static void i(String tag, String msg) { write(LEVEL_INFO, tag, msg); }

    public static void w(String tag, String msg) { write(LEVEL_WARNING, tag, msg); }

    public static void e(String tag, String msg) { write(LEVEL_ERROR, tag, msg); }

    private static void write(int level, String tag, String msg) {
        if (logImp != null) logImp.log(level, tag, msg);
    }
}
