/*
 * Runnable that passes every observer the top activity's class name, the monitor's
 * lastFrameTimeMillis as read when it runs, and the dispatch timestamp.
 */
package fps.monitor;

import com.bytedance.apm.core.ActivityLifeObserver;

import app.monitor6.TimingObserver;

public class FrameDispatchTask implements Runnable {
    public final ChoreographerMonitor monitor;
    public final long timestamp;

    public FrameDispatchTask(ChoreographerMonitor monitor, long timestamp) {
        this.monitor = monitor;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        for (TimingObserver observer : monitor.observers) {
            observer.onEvent(ActivityLifeObserver.getInstance().getTopActivityClassName(), monitor.lastFrameTimeMillis, timestamp);
        }
    }
}
