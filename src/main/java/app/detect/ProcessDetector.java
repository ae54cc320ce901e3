/*
 * First-stage check: an over-threshold reading moves the detector to the double-check state.
 */
package app.detect;

import monitor.cpu.CpuDetector;
import monitor.cpu.DetectStage;

/**
 * 第一次进程检测，超过阈值进入第二次检测
 */
public class ProcessDetector extends BaseDetector {

    public ProcessDetector(CpuDetector detector) {
        super(detector);
    }

    @Override
    public boolean judge(boolean over) {
        if (over) {
            synchronized (detector) {
                detector.switchState(detector.doubleDetectState);
            }
        }
        // Returns the reading itself, so the task is dequeued only when the state was switched.
        return over;
    }

    @Override
    public DetectStage getState() {
        return DetectStage.PROCESS_DETECT;
    }

    @Override
    public long getIntervalMillis() {
        return foreground ?
                600000L : 30000L;
    }

    @Override
    public boolean isTimeoutReset() {
        // Never asks for removal, so this task stays queued while the config is reported changed.
        return false;
    }
}
