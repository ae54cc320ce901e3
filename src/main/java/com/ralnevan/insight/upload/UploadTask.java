/*
 * Runs one startup upload pass on the shared worker thread, either at once or after a delay. A
 * pass stops ANR collection. In the main process it then records network availability in
 * UploadGate, and in other processes it initializes the native layer. Every path then persists the
 * runtime data with the current aid array and, when the worker handler thread and a default key
 * both exist, runs all scheduled tasks.
 */
package com.ralnevan.insight.upload;

import android.content.Context;

import com.ralnevan.insight.ApmCrashes;
import com.ralnevan.insight.ApmInsight2;
import com.ralnevan.insight.nativecrash.NativeImpl;
import app.common2.NetworkUtils;

import app.anr.AnrMonitorManager;
import app.autotest.AidResolver;
import app.crash.ContextFileManager;
import app.crash.WorkerThreads;
import app.file.Logger;
import app.file.ProcessUtils;
import app.task.schedule.ScheduleTaskManager;

public final class UploadTask implements Runnable {

    public Context context;

    public UploadTask(Context context) {
        this.context = context;
    }

    public static void start(Context context) {
        startDelayed(context, 0);
    }

    public static void startDelayed(Context context, int timeMs) {
        WorkerThreads.getThreadInstance().postDelayed(new UploadTask(context), timeMs);
    }

    /**
     * True when UploadGate blocks uploads or when the caller is not in the main process.
     */
    public static boolean shouldSkip() {
        return UploadGate.getInstance().isUploadBlocked() || !ProcessUtils.isMainProcess(ApmInsight2.getContext());
    }

    @Override
    public void run() {
        // A failure to stop ANR collection is ignored, so the pass still proceeds.
        try {
            AnrMonitorManager.stopCollect();
        } catch(Throwable ignored) {
        }

        try {
            if (ProcessUtils.isMainProcess(context)) {
                UploadGate.getInstance().setNetworkAvailable(NetworkUtils.isNetworkAvailable(context));
            } else {
                NativeImpl.initNative();
            }
        } catch(Throwable e) {
            try {
                Logger.error(e);
            } catch(Throwable e1) {
                ContextFileManager.getInstance().persistRuntimeData(ApmInsight2.getCore().getRuntimeData(), AidResolver.getAidArray());
                if (WorkerThreads.getThreadInstance().getHandlerThread() != null && ApmCrashes.getDefaultKey() != null) {
                    ScheduleTaskManager.create(WorkerThreads.getThreadInstance().getHandlerThread(), context).executeAll();
                }
                throw e1;
            }

            ContextFileManager.getInstance().persistRuntimeData(ApmInsight2.getCore().getRuntimeData(), AidResolver.getAidArray());
            if (WorkerThreads.getThreadInstance().getHandlerThread() != null && ApmCrashes.getDefaultKey() != null) {
                ScheduleTaskManager.create(WorkerThreads.getThreadInstance().getHandlerThread(), context).executeAll();
            }
            return;
        }

        ContextFileManager.getInstance().persistRuntimeData(ApmInsight2.getCore().getRuntimeData(), AidResolver.getAidArray());
        if (WorkerThreads.getThreadInstance().getHandlerThread() != null && ApmCrashes.getDefaultKey() != null) {
            ScheduleTaskManager.create(WorkerThreads.getThreadInstance().getHandlerThread(), context).executeAll();
        }
    }
}
