// Stand-in for the native crash collector (a native library that can't be had here): it installs
// no signal handler and reports that native capture did not start.
package com.daltavia.micrash.micrash.handler;

import android.content.Context;

import app.crash2.CrashCallback;

public final class NativeCrashHandler {

    /** The collector's code for "native capture not started". */
    public static final int NOT_STARTED = -1;

    public static final NativeCrashHandler instance = new NativeCrashHandler();

    private NativeCrashHandler() {
    }

    public int init(Context context, Object libLoader, String packageName, String versionName, String tombstoneDir,
                    boolean enableLogcat, boolean enableSignalHandler, int maxFrames, int maxTombstones,
                    int maxCrashRecords, boolean enableScanLocal, boolean enableDebugLog, boolean enableMemoryInfo,
                    boolean enableFdInfo, boolean enableThreadInfo, int dumpLimit, String[] libraryBlacklist,
                    CrashCallback nativeFilter, boolean enableLibraryInfo, boolean enableDumpLog,
                    boolean enableCopyNative, int maxFiles, int maxLogs, int maxNativeFrames,
                    boolean enableBacktrace, boolean enableRecords, CrashCallback javaCallback) {
        return NOT_STARTED;
    }
}
