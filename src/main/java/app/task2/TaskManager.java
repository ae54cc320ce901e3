/*
 * Runs ScheduledTask objects on named single-thread scheduled executors, one per TaskType, each
 * created on first request and then reused. sendTask schedules a task once, or repeatedly with a
 * fixed delay between runs. It records the task's wrapper and future so removeTask can later take
 * the task off the queue and cancel it.
 */
package app.task2;

import apm.log.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskManager {
    /**
     * A plain HashMap, guarded because getInstance is static synchronized.
     */
    public static Map<TaskType, TaskManager> managers = new HashMap<TaskType, TaskManager>();
    public ScheduledThreadPoolExecutor executor;
    public ConcurrentHashMap<ScheduledTask, ScheduledFuture> futures = new ConcurrentHashMap<ScheduledTask, ScheduledFuture>();
    public ConcurrentHashMap<ScheduledTask, Runnable> runnables = new ConcurrentHashMap<ScheduledTask, Runnable>();

    public static synchronized TaskManager getInstance(TaskType type) {
        TaskManager manager = managers.get(type);
        if (manager == null) {
            manager = new TaskManager(type.name());
            managers.put(type, manager);
        }
        return manager;
    }

    public TaskManager(String name) {
        this.executor = new ScheduledThreadPoolExecutor(1, new TaskThreadFactory(name));
    }

    public void sendTask(ScheduledTask task) {
        if (task == null) {
            return;
        }
        try {
            // The wrapper catches and logs errors; without it, a periodic task that threw would
            // have its later runs suppressed by the executor.
            Runnable runnable = new TaskRunnable(task);
            ScheduledFuture future;
            if (task.periodic) {
                future = executor.scheduleWithFixedDelay(runnable, task.delayMillis, task.periodMillis, TimeUnit.MILLISECONDS);
            } else {
                future = executor.schedule(runnable, task.delayMillis, TimeUnit.MILLISECONDS);
            }
            // Keyed by the task, so sending the same task again replaces its entries, and
            // removeTask then reaches only the latest schedule.
            runnables.put(task, runnable);
            futures.put(task, future);
        } catch (Throwable e) {
            Logger.error("APM-AsyncTask", "sendTask failed.", e);
        }
    }

    public void removeTask(ScheduledTask task) {
        try {
            Runnable runnable = runnables.remove(task);
            if (runnable != null) {
                executor.remove(runnable);
            }
            Future future = futures.remove(task);
            if (future != null) {
                // Passing true interrupts a run already in progress, and cancelling also stops
                // later periodic runs.
                future.cancel(true);
            }
        } catch (Throwable t) {
            Logger.error("APM-AsyncTask", "removeTask failed", t);
        }
    }

    public class TaskRunnable implements Runnable {
        public ScheduledTask task;

        public TaskRunnable(ScheduledTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            try {
                this.task.run();
            } catch (Throwable e) {
                Logger.error("APM-AsyncTask", "thread " + Thread.currentThread().getName() + " exception", e);
            }
        }
    }
}
