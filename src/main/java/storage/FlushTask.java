/*
 * Scheduled task that, when run, passes the StorageManager it was built with to
 * StorageManager.onScheduledRun; ScheduledTask handles the timing.
 */
package storage;

import app.task2.ScheduledTask;

public class FlushTask extends ScheduledTask
{
    public final StorageManager manager;

    public FlushTask(StorageManager manager, long triggerTime, long delayMillis)
    {
        super(triggerTime, delayMillis);
        this.manager = manager;
    }

    @Override
    public void run()
    {
        StorageManager.onScheduledRun(manager);
    }
}
