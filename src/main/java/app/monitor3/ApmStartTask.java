/*
 * Runnable that starts APM through the delegate's d() call. If that call throws, it reports the
 * failure in debug mode and then halts the event manager's reporting.
 */
package app.monitor3;

import apm.util.ApmUtils;

import webview.event.MonitorGlobals;

import com.bytedance.apm.internal.ApmDelegate;

import app.event.EventManager;

import app.event.MessageQueueThread;

import app.doctor.DataDoctorReporter;

public class ApmStartTask implements Runnable {
    public final ApmDelegate delegate;

    public ApmStartTask(ApmDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        ApmDelegate delegate = this.delegate;
        // fails outside the try when no delegate is set
        delegate.getClass();
        try {
            delegate.d();
        } catch (Throwable t) {
            // Printing and the doctor report happen only in debug mode; otherwise the error goes
            // straight to shutdown.
            if (MonitorGlobals.isDebugMode()) {
                t.printStackTrace();
                DataDoctorReporter.Holder.instance.report("APM_START_ERROR",
                        t.getMessage() + "\n" + ApmUtils.formatStackTrace(t, 30));
            }
            // Marks the manager stopped and removes its report and flush tasks from the worker
            // thread. Any failure here is swallowed, so run never throws after the delegate's
            // call.
            try {
                EventManager manager = EventManager.Holder.instance;
                manager.running = false;
                MessageQueueThread thread = manager.workerThread;
                if (thread != null) {
                    thread.removeTask(manager.reportTask);
                    manager.workerThread.removeTask(manager.flushTask);
                }
            } catch (Throwable inner) {
                // ignore
            }
        }
    }
}
