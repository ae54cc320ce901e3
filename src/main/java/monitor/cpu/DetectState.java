/*
 * Base class for the detector's states: each holds its CpuDetector and reports a DetectStage. The
 * default stop, enter and onLifeCycleChange only log, and only once AppContext is initialized.
 * CpuDetector calls enter on every switch and onLifeCycleChange on each foreground transition;
 * subclasses override these hooks.
 */
package monitor.cpu;

import app.threshold.NetworkThreshold;

import apm.log.Logger;

import app.util5.AppContext;

/**
 * 该类描述了CPU检测中的各种状态
 */
public abstract class DetectState {

    public CpuDetector detector;

    public DetectState(CpuDetector detector) {
        this.detector = detector;
    }

    /**
     * 用于停止当前在执行的state
     */
    public void stop() {
        if (AppContext.isInitialized()) {
            Logger.info("APM-CPU", "stop detect when state is : " + getState());
        }
    }

    public abstract DetectStage getState();

    public void log(String msg) {
        if (AppContext.isInitialized()) {
            Logger.info("APM-CPU", "[" + getState()+ "]: " + msg);
        }
    }

    /**
     * threshold and background go unused here; overriding states receive them from
     * CpuDetector.switchState.
     */
    public void enter(NetworkThreshold threshold, boolean background) {
        if (AppContext.isInitialized()) {
            Logger.info("APM-CPU", "enter : " + getState());
        }
    }

    public void onLifeCycleChange(boolean foreground) {
        if (AppContext.isInitialized()) {
            Logger.info("APM-CPU", "onLifeCycleChange when state is : " + getState());
        }
    }
}
