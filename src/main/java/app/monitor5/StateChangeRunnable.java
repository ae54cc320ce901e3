/*
 * Deferred work posted by ForegroundAwareTask.refresh: when the event manager runs it, it calls
 * sample on the target, but only if the target is enabled.
 */
package app.monitor5;

public class StateChangeRunnable implements Runnable {

    public final ForegroundAwareTask target;
    public final boolean foreground;

    public StateChangeRunnable(ForegroundAwareTask target, boolean foreground) {
        this.target = target;
        this.foreground = foreground;
    }

    @Override
    public void run() {
        // Requires the target to be a SamplingTask.
        SamplingTask task = (SamplingTask) this.target;
        if (task.enabled) {
            try {
                task.sample();
            } catch (Exception e) {
            }
        }
    }

}
