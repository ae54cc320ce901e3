/*
 * Supplies ANR report text from two sources: the system's error state for this process, or the
 * latest file written into a watched directory. fetchAnrInfo prefers the system state and skips it
 * when it matches the last one reported. Otherwise it falls back to the file contents stashed by
 * the observer, handing each out once. isFromPendingInfo tells callers which source the last
 * result came from.
 */
package app.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.FileObserver;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.file.DebugFlags;
import app.file.ProcessUtils;
import app.file.ThrowableUtils;

import org.json.JSONObject;

/**
 * 跟踪ANR状态信息
 */
public class AnrStateTracker {

    private static FileObserver logObserver;
    private static String pendingAnrInfo;
    private static boolean fromPendingInfo;
    private static ActivityManager.ProcessErrorStateInfo lastErrorState;
    /**
     * Uptime in ms when fetchAnrInfo last returned a report; -1 until then.
     */
    private static long lastCheckTime = -1;

    /**
     * Captures the main thread's current stack as text, tagged with thread_number 1; any failure
     * is reported and yields null.
     */
    public static JSONObject buildMainStackJson(boolean includeMainStack) {
        try {
            StackTraceElement[] mainStackTrace = Looper.getMainLooper().getThread().getStackTrace();
            JSONObject state = new JSONObject();
            state.put("thread_number", 1);
            state.put("mainStackFromTrace", ThrowableUtils.stackTraceToString(mainStackTrace));
            return state;
        } catch (Throwable t) {
            com.ralnevan.insight.InternalErrorReporter.getInstance().reportError("NPTH_CATCH", t);
        }
        return null;
    }

    public static String fetchAnrInfo(Context context, int pid) {
        // When DebugFlags reports flag 256, a fixed test string is returned and marked as not
        // coming from the file.
        if (DebugFlags.hasFlag(256)) {
            fromPendingInfo = false;
            return "TEST_ANR_INFO";
        }
        // Nothing is returned within 5000 ms of the last report; a report at 20000 ms blocks calls
        // until 25000 ms, and a stashed file stays pending meanwhile.
        if (android.os.SystemClock.uptimeMillis() - lastCheckTime < 5000) {
            return null;
        }
        try {
            ActivityManager.ProcessErrorStateInfo current = ProcessUtils.getProcessErrorState(context, pid);
            if (current != null && android.os.Process.myPid() == current.pid) {
                // The same error seen again is not reported twice, and the throttle time is left
                // unchanged.
                if (lastErrorState != null && CryptoUtil.isSameError(lastErrorState, current)) {
                    return null;
                }
                lastErrorState = current;
                pendingAnrInfo = null;
                lastCheckTime = android.os.SystemClock.uptimeMillis();
                fromPendingInfo = false;
                return CryptoUtil.formatErrorState(current);
            }
            lastErrorState = null;
        } catch (Throwable ignored) {
        }
        String pending;
        // Read-and-clear under the class lock that the observer also takes when writing, so each
        // file's contents are returned at most once.
        synchronized (AnrStateTracker.class) {
            pending = pendingAnrInfo;
            pendingAnrInfo = null;
        }
        if (pending != null) {
            fromPendingInfo = true;
            lastCheckTime = android.os.SystemClock.uptimeMillis();
            return pending;
        }
        return null;
    }

    public static void startFileObserver(final String pathDir, final com.ralnevan.insight.ReportFileReader fileReader) {
        if (logObserver != null) {
            logObserver.stopWatching();
        }
        // Reads happen only for finished writes and files moved in; a newer file replaces an
        // unread earlier one.
        logObserver = new FileObserver(pathDir, FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO) {
            @Override
            public void onEvent(int event, @Nullable String path) {
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                try {
                    String info = fileReader.readFile(pathDir, path);
                    synchronized (AnrStateTracker.class) {
                        pendingAnrInfo = info;
                    }
                } catch (Throwable t) {
                    com.ralnevan.insight.InternalErrorReporter.getInstance().reportError("NPTH_CATCH", t);
                }
            }
        };
        logObserver.startWatching();
    }

    public static boolean isFromPendingInfo() {
        return fromPendingInfo;
    }
}
