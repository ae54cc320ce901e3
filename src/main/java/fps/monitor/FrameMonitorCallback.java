/*
 * Bridges trace begin and end notifications to ChoreographerMonitor, recording uptime and thread
 * time at both ends in frameTimes and notifying observers. onTraceEnd checks whether doFrame ran
 * since the last end. If so and the frame callback is enabled, it re-posts the callback for the
 * next frame, clears the flag and queues a FrameDispatchTask.
 */
package fps.monitor;

import android.os.SystemClock;

import java.util.List;

import app.event.EventManager;
import app.monitor6.TimingObserver;

import trace.TraceListener;

public class FrameMonitorCallback extends TraceListener {

    public final ChoreographerMonitor monitor;

    public FrameMonitorCallback(ChoreographerMonitor m) {
        this.monitor = m;
    }

    @Override
    public boolean isTracing() {
        return monitor.mMonitorStarted;
    }

    @Override
    public void onTraceBegin(String traceName) {
        tracing = true;


        // 记录开始
        monitor.frameTimes[0] = SystemClock.uptimeMillis();
        monitor.frameTimes[2] = SystemClock.currentThreadTimeMillis();

        // 遍历所有观察者，通知有事件发生
        List<TimingObserver> observers = monitor.observers;
        for (int i = 0; i < observers.size(); i++) {
            TimingObserver observer = observers.get(i);
            // Observers not yet active get onBegin; only active ones get onFinish at trace end.
            if (!observer.active) {
                observer.onBegin(traceName);
            }
        }
    }

    @Override
    public void onTraceEnd() {
        tracing = false;

        // Captured before frameScheduled is cleared, so onFinish still learns whether a frame
        // started during this trace.
        boolean isFrameEnd = monitor.frameScheduled;
        boolean delayedPost = monitor.frameCallbackEnabled && isFrameEnd;
        if (delayedPost) {
            monitor.postFrameCallback(monitor.frameCallback);
            monitor.frameScheduled = false;
            // This dispatch time becomes the end of the span that observers receive, measured from
            // lastFrameTimeMillis.
            long frameDispatchRealTime = SystemClock.uptimeMillis();

            EventManager.InstanceHolder.INSTANCE.post(new FrameDispatchTask(monitor, frameDispatchRealTime));
        }

        // 记录结束时间
        monitor.frameTimes[1] = SystemClock.uptimeMillis();
        monitor.frameTimes[3] = SystemClock.currentThreadTimeMillis();

        // 遍历所有观察者，通知有事件发生

        List<TimingObserver> observers = monitor.observers;
        for (int i = 0; i < observers.size(); i++) {
            TimingObserver observer = observers.get(i);
            if (observer.active) {
                observer.onFinish(monitor.frameTimes[0], monitor.frameTimes[2], monitor.frameTimes[1], monitor.frameTimes[3], isFrameEnd);
            }
        }
    }
}
