/*
 * Wires five DetectState handlers to one shared CpuDetector and forwards the app's foreground and
 * background changes to it. The constructor builds the detector on the AppStateMonitor from
 * ServiceRegistry, hands it the handlers through init, then registers this tracker with the
 * monitor. start arms the detector later, under its lock.
 */
package app.detect;

import android.app.Activity;
import android.text.TextUtils;

import app.di.ServiceRegistry;
import app.lifecycle2.ActivityCallbacksAdapter;
import app.lifecycle2.AppStateMonitor;
import apm.util.ApmUtils;
import monitor.cpu.CpuDetector;
import monitor.cpu.DetectState;
import apm.event.NetworkThreshold;
import apm.config.UploadConfig;

public class ForegroundTracker extends ActivityCallbacksAdapter {
    /**
     * The detector is shared by every handler and serves as the lock in start.
     */
    public volatile CpuDetector state;
    public DetectState activityHandler;
    public DetectState resumeHandler;
    public DetectState pauseHandler;
    public DetectState stopHandler;
    public DetectState destroyHandler;

    public AppStateMonitor registry = ServiceRegistry.getInstance(AppStateMonitor.class);

    public ForegroundTracker(){
        state = new CpuDetector(registry);
        activityHandler = new ProcessDetector(state);
        resumeHandler = new DoubleDetector(state);
        pauseHandler = new ColorClickableSpan(state);
        stopHandler = new CoolDownDetector(state);
        destroyHandler = new IdleDetector(state);
        // init runs before registry.start(this), so any foreground callback reaches a detector
        // that already holds its handlers.
        state.init(activityHandler,resumeHandler,pauseHandler,stopHandler,destroyHandler);
        registry.start(this);
    }

    // Starts the detector once: stores the event, publishes the joined config entries
    // and enters the current state.
    public void start(NetworkThreshold apmEvent) {
        CpuDetector detector = state;
        synchronized (detector) {
            // A repeat call, or a call while the detector is disabled, does nothing, and the first
            // event is kept.
            if (!detector.started && detector.enabled) {
                detector.event = apmEvent;
                detector.started = true;
                String joined = ApmUtils.join(UploadConfig.getInstance().entries.toArray(), "#");
                // The check also turns a null join result into an empty string, so configEntries
                // is never left null.
                if (TextUtils.isEmpty(joined)) {
                    joined = "";
                }
                ApmUtils.configEntries = joined;
                // The starting flag is read from the monitor's current state rather than waiting
                // for a transition callback.
                detector.inBackground = !detector.appState.isForeground();
                synchronized (detector) {
                    detector.moveTo(detector.currentState);
                }
            }
        }
    }


    @Override
    public void onForeground(Activity act) {
        // The Activity argument is ignored, and only the direction of the change is passed on.
        state.onForegroundChange(true);
    }

    @Override
    public void onBackground(Activity act) {
        state.onForegroundChange(false);
    }

}
