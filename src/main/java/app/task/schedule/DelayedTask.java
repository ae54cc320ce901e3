/*
 * Base for Runnables that post themselves to a Handler after an initial delay and carry a period
 * that subclasses may use to repost. schedule uses the constructor delay; scheduleDelayed takes a
 * delay from the caller.
 */
package app.task.schedule;

import android.os.Handler;

/**
 * 延迟任务
 */
public abstract class DelayedTask implements Runnable{

    public Handler handler;
    public final long delayMillis;
    public final long periodMillis;

    public DelayedTask(Handler handler, long delayMillis, long periodMillis) {
        this.handler = handler;
        this.delayMillis = delayMillis;
        this.periodMillis = periodMillis;
    }

    public void schedule() {
        // A delay of zero or less posts to the front of normal queue order without waiting.
        if (getDelayMillis() > 0) {
            handler.postDelayed(this, getDelayMillis());
        } else {
            handler.post(this);
        }
    }

    public void scheduleDelayed(long millis) {
        if (millis > 0) {
            handler.postDelayed(this, millis);
        } else {
            handler.post(this);
        }
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public long getPeriodMillis() {
        return periodMillis;
    }
}
