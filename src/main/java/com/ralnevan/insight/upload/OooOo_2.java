package com.ralnevan.insight.upload;

import android.content.Context;

import com.ralnevan.insight.CrashType;

import java.io.File;

import app.crash.CrashFileUploader;
import app.file.DeviceUtils;

/**
 * The launch scanner: at init it uploads, on its own thread, the reports that earlier runs left
 * in the crash directory; the crash handler waits for it to finish (OooO0OO()).
 */
public class OooOo_2 {

    private static volatile boolean finished;
    private static volatile boolean started;

    /** starts the scan of the crash directory */
    public static synchronized void OooO00o(final Context context) {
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
    public static boolean OooO0OO() {
        return finished;
    }
}
