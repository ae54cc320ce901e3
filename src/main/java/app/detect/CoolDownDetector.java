/*
 * Waiting state that does no CPU sampling: it queues a cool-down task that, when run, switches the
 * detector back to idle. The wait is 2 minutes normally and 20 minutes when inBackground is set.
 */
package app.detect;

import app.task2.ScheduledTask;
import app.task2.TaskManager;
import app.task2.TaskType;

import app.threshold.NetworkThreshold;

import monitor.cpu.CpuDetector;
import monitor.cpu.DetectStage;
import monitor.cpu.DetectState;

/**
 * 冷静期，不再检测，直到冷静期结束
 */
public class CoolDownDetector extends DetectState {

    public ScheduledTask coolDownTask;
    /**
     * Volatile because it is written by enter and onLifeCycleChange and read inside the task's
     * run.
     */
    public volatile boolean inBackground = false;
    private final CpuDetector cpuDetector;

    public CoolDownDetector(CpuDetector detector) {
        super(detector);
        this.cpuDetector = detector;

        coolDownTask = newCoolDownTask();
    }

    private ScheduledTask newCoolDownTask() {
        final CpuDetector detector = cpuDetector;
        return new ScheduledTask(getCoolDownMillis(), 0L) {
            @Override
            public void run() {
                log("cool down task run, is back?: " + inBackground);
                synchronized (detector) {
                    detector.switchState(detector.idleState);
                }
            }
        };
    }

    /**
     * 1200000 ms is 20 minutes and 120000 ms is 2 minutes; the value is captured when a task is
     * built, so a change to inBackground affects only tasks created afterwards.
     */
    public final long getCoolDownMillis() {
        if (inBackground) {
            return 1200000L;
        }
        return 120000L;
    }

    @Override
    public DetectStage getState() {
        return DetectStage.COOL_DOWN;
    }

    @Override
    public void enter(NetworkThreshold config, boolean fore) {
        super.enter(config, fore);

        // CpuDetector passes true here when the app is in the background.
        inBackground = fore;
        // The task is rebuilt after inBackground is set so its length follows the new value; the
        // one built in the constructor always used 120000 ms.
        coolDownTask = newCoolDownTask();
        TaskManager.getInstance(TaskType.CPU).sendTask(coolDownTask);
    }

    @Override
    public void onLifeCycleChange(boolean lifecycleChangedToBack) {
        super.onLifeCycleChange(lifecycleChangedToBack);
        // Only the flag changes here; the already queued task keeps the length it was built with.
        inBackground = lifecycleChangedToBack;
    }

    @Override
    public void stop() {
        super.stop();
        TaskManager.getInstance(TaskType.CPU).removeTask(coolDownTask);
    }
}
