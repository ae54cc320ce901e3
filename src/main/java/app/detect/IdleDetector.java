/*
 * Resting state: entering it calls the detector's start, and any app lifecycle change moves the
 * detector into process detection.
 */
package app.detect;

import app.threshold.NetworkThreshold;

import monitor.cpu.CpuDetector;
import monitor.cpu.DetectStage;
import monitor.cpu.DetectState;

/**
 * 闲置期，等待开始检测
 */
public class IdleDetector extends DetectState {

    public IdleDetector(CpuDetector detector) {
        super(detector);
    }

    @Override
    public void enter(NetworkThreshold config, boolean fore) {
        super.enter(config, fore);
        detector.start();
    }

    @Override
    public void onLifeCycleChange(boolean lifecycleChangedToBack) {
        super.onLifeCycleChange(lifecycleChangedToBack);
        log("life cycle change when state is idle, lifecycle change to back?: "
                + lifecycleChangedToBack);
        // Like every switchState call in these states, this holds the detector's monitor, so
        // concurrent switches are serialised.
        synchronized (detector) {
            detector.switchState(detector.processDetectState);
        }
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public DetectStage getState() {
        return DetectStage.IDLE;
    }
}
