// Stand-in for Tencent Mars xlog (not on Maven Central): the members the app calls. Writes each
// line as plain text to <logDir>/<prefix>_<yyyyMMdd>.xlog (the real one compresses and encrypts).
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E", "F", "N"};

    private static int level = LEVEL_INFO;
    private static String logDir;
    private static String namePrefix = "xlog";
    private static boolean consoleOpen;
    private static Writer writer;
    private static String writerDay;

    /**
     * The limit is ignored here, unlike Mars xlog, which starts a new file once a day's file
     * reaches this size.
     */
    public static void setMaxFileSize(long size) {
    }

    /**
     * Ignored here, whereas Mars xlog deletes log files older than this.
     */
    public static void setMaxAliveTime(long seconds) {
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleOpen = isOpen;
    }

    /**
     * mode, cacheDir, cacheDays and pubKey are ignored, so each line is written straight to
     * logDir, unlike Mars xlog, which buffers through cacheDir in async mode.
     */
    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir,
            String namePrefix, int cacheDays, String pubKey) {
        Xlog.level = level;
        Xlog.logDir = logDir;
        Xlog.namePrefix = namePrefix == null ? "xlog" : namePrefix;
    }

    @Override
    public synchronized void log(int level, String tag, String msg) {
        if (level < Xlog.level) return;
        String name = level >= 0 && level < LEVEL_NAMES.length ? LEVEL_NAMES[level] : "?";
        Date now = new Date();
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                + " " + name + "/" + tag + ": " + msg + "\n";
        if (consoleOpen) System.out.print(line);
        if (logDir == null) return;
        try {
            String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
            if (writer == null || !day.equals(writerDay)) {
                if (writer != null) writer.close();
                File dir = new File(logDir);
                dir.mkdirs();
                writer = new FileWriter(new File(dir, namePrefix + "_" + day + ".xlog"), true);
                writerDay = day;
            }
            writer.write(line);
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized void appenderFlush(boolean isSync) {
        try {
            if (writer != null) writer.flush();
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized void appenderClose() {
        try {
            if (writer != null) writer.close();
        } catch (IOException ignored) {
        }
        writer = null;
    }
}
