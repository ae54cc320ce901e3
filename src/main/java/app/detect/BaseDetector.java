/*
 * Shared base for CPU-checking states: each instance owns one repeating task that samples CPU
 * speed and passes the verdict to the subclass's judge, which decides whether to switch state.
 * enter stores the threshold config and foreground flag, then queues the task. A lifecycle change
 * or stop removes the task from the CPU queue, and a lifecycle change also returns the detector to
 * idle.
 */
package app.detect;

import app.task2.ScheduledTask;
import app.task2.TaskManager;
import app.task2.TaskType;

import app.threshold.NetworkThreshold;

import app.deviceinfo.DeviceInfoProvider;
import app.sysmonitor.SystemMonitor;

import apm.util.ApmUtils;

import monitor.cpu.CpuDetector;
import monitor.cpu.DetectState;

public abstract class BaseDetector extends DetectState {

    public ScheduledTask cpuTask;
    public boolean foreground;
    public NetworkThreshold config;

    public BaseDetector(CpuDetector detector) {
        super(detector);

        // getIntervalMillis is read here, during construction, while foreground still holds its
        // default false. The task is therefore built with the subclass's non-foreground interval
        // (30000 ms for ProcessDetector, 5000 ms for DoubleDetector), and later changes to
        // foreground do not alter it.
        cpuTask = new ScheduledTask(getIntervalMillis(), getIntervalMillis()) {
            @Override
            public void run() {
                // Sampling happens only while the config is reported unchanged; otherwise
                // isTimeoutReset decides whether the task is dropped.
                if (!ApmUtils.hasConfigChanged()) {
                    double speed = ApmUtils.measureCpuSpeed();

                    boolean abnormal;
                    DeviceInfoProvider processCpuReader = BaseDetector.this.detector.cpuReader;
                    // Without a process reader only the threshold check applies; with one, a
                    // reading counts as abnormal only if both the reader and the threshold check
                    // flag it.
                    if (processCpuReader == null) {
                        abnormal = ApmUtils.isOverThreshold(config, speed, foreground);
                    } else {
                        abnormal = ((SystemMonitor) processCpuReader).isAbnormalProcess((float) speed);
                        if (abnormal) {
                            abnormal = ApmUtils.isOverThreshold(config, speed, foreground);
                        }
                    }

                    log("run judge process cpu usage task, is over max threshold?: "
                            + abnormal + " speed: " + speed
                            + ", back max speed: " + config.backMaxSpeed
                            + ", fore max speed: " + config.foreMaxSpeed);
                    // A true return means judge has already moved the detector to another state,
                    // so this state's task is dequeued.
                    if (judge(abnormal)) {
                        TaskManager.getInstance(TaskType.CPU).removeTask(cpuTask);
                    }
                } else if (isTimeoutReset()) {
                    TaskManager.getInstance(TaskType.CPU).removeTask(cpuTask);
                }

            }
        };
    }

    @Override
    public void enter(NetworkThreshold config, boolean foreground) {
        super.enter(config, foreground);
        // Both fields are stored before sendTask so the first run of cpuTask already sees them.
        this.config = config;
        this.foreground = foreground;

        TaskManager.getInstance(TaskType.CPU).sendTask(cpuTask);
    }

    @Override
    public void onLifeCycleChange(boolean lifecycleChangedToBack) {
        super.onLifeCycleChange(lifecycleChangedToBack);

        TaskManager.getInstance(TaskType.CPU).removeTask(cpuTask);
        synchronized (detector) {
            detector.switchState(detector.idleState);
        }
    }


    @Override
    public void stop() {
        super.stop();

        TaskManager.getInstance(TaskType.CPU).removeTask(cpuTask);
    }

    /**
     * @param over over usage threshold task
     * @return has handled
     */
    public abstract boolean judge(boolean over);

    public abstract long getIntervalMillis();

    public abstract boolean isTimeoutReset();
}
