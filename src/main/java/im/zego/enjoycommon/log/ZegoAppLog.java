/*
 * Writes the app's log messages through XLog into per-day text files in a "zegologs" folder under
 * the app's storage path. Every logging method returns without output until init has run. Each
 * message is first formatted printf-style with its params, then prefixed with the tag as "tag,
 * message". Info, warning and error also go to logcat under the tag prefixed with "KTV-", while
 * debug and verbose go to the file only.
 */
package im.zego.enjoycommon.log;

import android.app.Application;
import android.util.Log;

import im.zego.enjoycommon.util.ZegoGoUtil;

import java.io.File;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.ClassicFlattener;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
public class ZegoAppLog {

    private static final String APP_XLOG_FORMAT = "%s, %s";

    /**
     * Checked by every logging method, so calls made before init are dropped rather than queued.
     */
    private static boolean hasInited = false;

    public static void init(Application application) {
        // NeverBackupStrategy keeps appending to the day's file whatever its size. The cleanup age
        // is 3 × 24 × 3600 × 1000 = 259,200,000 ms.
        XLog.init(
                new LogConfiguration.Builder().build(),
                new FilePrinter.Builder(ZegoGoUtil.getStorageFilesPath(application) + File.separator + "zegologs")
                        .fileNameGenerator(new CustomFileNameGenerator())
                        .backupStrategy(new NeverBackupStrategy())
                        // log files older than three days are removed
                        .cleanStrategy(new FileLastModifiedCleanStrategy(3 * 24 * 3600 * 1000L))
                        .flattener(new ClassicFlattener())
                        .build()
        );
        hasInited = true;
    }

    public static void d(String tag, String msg, Object... params) {
        if (!hasInited) return;
        // Debug and verbose build the same "tag, message" text as APP_XLOG_FORMAT but skip logcat.
        String logMsg = String.format("%s, %s", tag, safeFormatMsgArgs(msg, params));
        XLog.d(logMsg);
    }

    public static void v(String tag, String msg, Object... params) {
        if (!hasInited) return;
        String logMsg = String.format("%s, %s", tag, safeFormatMsgArgs(msg, params));
        XLog.v(logMsg);
    }

    public static void i(String tag, String msg, Object... params) {
        if (!hasInited) return;
        String logMsg = safeFormatMsgArgs(msg, params);
        XLog.i(String.format(APP_XLOG_FORMAT, tag, logMsg));
        // Logcat receives the message without the tag prefix, because the tag already travels as
        // the logcat tag.
        Log.i("KTV-" + tag, logMsg);
    }

    public static void e(String tag, String msg, Object... params) {
        if (!hasInited) return;
        String logMsg = safeFormatMsgArgs(msg, params);
        XLog.e(String.format(APP_XLOG_FORMAT, tag, logMsg));
        Log.e("KTV-" + tag, logMsg);
    }

    public static void w(String tag, String msg, Object... params) {
        if (!hasInited) return;
        String logMsg = safeFormatMsgArgs(msg, params);
        XLog.w(String.format(APP_XLOG_FORMAT, tag, logMsg));
        Log.w("KTV-" + tag, logMsg);
    }

    /**
     * With no params, msg is returned untouched, so a literal % in it is never treated as a format
     * specifier. If formatting throws, for example "%d" given a String argument, or a null msg
     * with params, the raw msg is returned instead. A null msg is then logged as "tag, null".
     */
    private static String safeFormatMsgArgs(String msg, Object... params) {
        String result = msg;
        try {
            if (params != null && params.length != 0) {
                result = String.format(msg, params);
            }
        } catch (Exception e) {
        }
        return result;
    }



}
