package app.task2;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * The thread factory of one TaskManager: every thread it makes carries the manager's name (the
 * TaskType name), so the worker of each task type can be told apart in thread dumps.
 */
public class TaskThreadFactory implements ThreadFactory {
    public final String threadName;

    public TaskThreadFactory(@NonNull String name) {
        this.threadName = name;
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        return new Thread(r, threadName);
    }
}
