package com.ralnevan.insight.upload;

import android.content.Context;

import com.ralnevan.insight.CrashType;

import java.io.File;

import app.crash.CrashFileUploader;
import app.file.DeviceUtils;

/**
 * The launch scanner: at init it uploads, on its own thread, the reports that earlier runs left
 * in the crash directory; the crash handler waits for it to finish (isFinished()).
 */
public class LaunchScanner {

    private static volatile boolean finished;
    private static volatile boolean started;

    /** starts the scan of the crash directory */
    public static synchronized void start(final Context context) {
        if (started) {
            return;
        }
        started = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File crashDir = DeviceUtils.getCrashDir(context);
                    File[] dirs = crashDir == null ? null : crashDir.listFiles();
                    if (dirs != null) {
                        for (File dir : dirs) {
                            if (dir.isDirectory()) {
                                CrashFileUploader.uploadCrashFiles(dir, CrashType.LAUNCH, dir.getName());
                            }
                        }
                    }
                } catch (Throwable ignored) {
                } finally {
                    finished = true;
                }
            }
        }, "npth-launch-scan");
        thread.start();
    }

    /** whether the scan has finished */
    public static boolean isFinished() {
        return finished;
    }
}
