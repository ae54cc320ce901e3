/*
 * Builds the list of background DelayedTasks for a process and starts them all with executeAll.
 * Only the main process gets a task, a DeviceIdTask that starts at once and rechecks every 15 s.
 */
package app.task.schedule;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.log6.Logger;
import app.file.ProcessUtils;

/**
 * apm-insight 后台任务的定时任务调度类
 */
public final class ScheduleTaskManager {

    public List<DelayedTask> tasks = new ArrayList<>(3);

    public ScheduleTaskManager(Handler handler, Context context) {
        // 仅在主进程中执行
        if (ProcessUtils.isMainProcess(context)) {
            tasks.add(new DeviceIdTask(handler, 0,15 * 1000));
        }
    }

    public static ScheduleTaskManager create(Handler handler, Context context) {
        return new ScheduleTaskManager(handler, context);
    }

    public void executeAll() {
        Logger.info("[ScheduleTaskManager] execute, task size=" + tasks.size());

        for (DelayedTask task: tasks) {
            try {
                // Each task is scheduled on its own; an exception from one is swallowed and does
                // not stop the others.
                task.schedule();
            } catch (Throwable ignored) {}
        }
    }
}
