/*
 * Second-stage check that needs two over-threshold readings in a row before moving to cool-down.
 * Any reading under the threshold, or a config-change reset, sends the detector back to
 * first-stage process detection.
 */
package app.detect;

import monitor.cpu.CpuDetector;
import monitor.cpu.DetectStage;

/**
 * 第二次检测，连续两次超过阈值后切换到下一状态
 */
public class DoubleDetector extends BaseDetector {

    /**
     * Count of consecutive over-threshold readings; reset to zero on every state switch made in
     * this class.
     */
    public int overTimeCount = 0;

    public DoubleDetector(CpuDetector detector) {
        super(detector);
    }

    @Override
    public void onLifeCycleChange(boolean lifecycleChangedToBack) {
        // The count is cleared only when moving to the background; super then dequeues the task
        // and switches to idle.
        if (lifecycleChangedToBack) {
            overTimeCount = 0;
        }
        super.onLifeCycleChange(lifecycleChangedToBack);
    }

    @Override
    public boolean judge(boolean over) {
        // Example: readings over, over give counts 1 then 2, which switches to cool-down; over,
        // under gives 1, then resets and switches back to process detection.
        if (over) {
            overTimeCount++;

            log("over time: " + overTimeCount + " max over time: 2");
            if (overTimeCount >= 2) {
                overTimeCount = 0;
                synchronized (detector) {
                    detector.switchState(detector.coolDownState);
                }
                return true;
            }
            return false;
        } else {
            overTimeCount = 0;
            synchronized (detector) {
                detector.switchState(detector.processDetectState);
            }
            return true;
        }
    }

    @Override
    public boolean isTimeoutReset() {
        overTimeCount = 0;
        synchronized (detector) {
            detector.switchState(detector.processDetectState);
        }
        return true;
    }

    @Override
    public DetectStage getState() {
        return DetectStage.PROCESS_DOUBLE_DETECT;
    }

    @Override
    public long getIntervalMillis() {
        return foreground ?
                300000L : 5000L;
    }

}
