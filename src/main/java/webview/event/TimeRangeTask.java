/*
 * Runnable that saves a start time, end time and flag through a new AccountStore built from the
 * captured context.
 */
package webview.event;

import android.content.Context;

import store.AccountStore;

public class TimeRangeTask implements Runnable {
    public final Context context;
    public final long startTime;
    public final long endTime;
    public final boolean flag;

    public TimeRangeTask(Context context, long startTime, long endTime, boolean flag) {
        this.context = context;
        this.startTime = startTime;
        this.endTime = endTime;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Any exception from creating the store or saving is swallowed, so a failed save leaves no
        // trace.
        try {
            new AccountStore(this.context).save(this.startTime, this.endTime, this.flag, null);
        } catch (Exception ignored) {
        }
    }
}
