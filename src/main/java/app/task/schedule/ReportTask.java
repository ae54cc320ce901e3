/*
 * Hands the runtime data from the common params and AidResolver's runtime array to
 * ContextFileManager. scheduleReport posts reportRunnable 100 ms later on the worker thread;
 * reportRunnable then posts a fresh ReportTask, whose run does the hand-off once.
 */
package app.task.schedule;

import android.content.Context;
import android.os.Handler;

import com.ralnevan.insight.CrashGlobals;

import app.autotest.AidResolver;
import app.crash.ContextFileManager;
import app.crash.WorkerThreads;

import java.util.Map;

/**
 * 将自定义参数交给 ContextFileManager 处理的任务
 */
public class ReportTask extends DelayedTask {
    public Context context;

    public ReportTask(Handler handler, long delayMillis, long periodMillis, Context context) {
        super(handler, delayMillis, periodMillis);
        this.context = context;
    }

    // 重新投递一个 ReportTask
    public static Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            // 先清除
            WorkerThreads.getThreadInstance().getHandlerThread().removeCallbacks(this);
            WorkerThreads.getThreadInstance().post(new ReportTask(
                    WorkerThreads.getThreadInstance().getHandlerThread(),
                    0, 30000, CrashGlobals.context()));
        }
    };

    public static void scheduleReport() {
        WorkerThreads.getThreadInstance().postDelayed(reportRunnable, 100);
    }

    @Override
    public void run() {
        // Stays null if getRuntimeData throws; persistRuntimeData is still called with null, and
        // its own failures are swallowed too.
        Map<String, Object> globalCfg = null;
        try {
            globalCfg = CrashGlobals.commonParams().getRuntimeData();
        } catch (Throwable ignored) {}

        try {
            ContextFileManager.getInstance().persistRuntimeData(globalCfg, AidResolver.getRuntimeArray());
        } catch (Throwable ignored) {}
    }
}
