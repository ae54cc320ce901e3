/*
 * Runs CPU detection as a state machine. init stores five DetectState objects and fetches a
 * core-info instance. start enters the initial state, and each switchState sets currentState and
 * calls its enter with detectEvent and a background flag. Nothing switches until both enabled and
 * initialized are true, so init must run and enabled must be set before start. onForegroundChange
 * passes only real foreground transitions to the current state.
 */
package monitor.cpu;

import app.deviceinfo.DeviceInfoProvider;
import app.lifecycle2.AppStateMonitor;
import app.threshold.NetworkThreshold;
import app.util5.AppContext;
import apm.log.Logger;
import apm.util.ApmUtils;
import webview.event.MonitorGlobals;

/**
 * @Description CPU检测核心代码
 */
public class CpuDetector {

    public boolean enabled = false;
    public boolean initialized = false;

    public DetectState currentState;
    public DetectState initialState;
    public DetectState processState;
    public DetectState doubleCheckState;
    public DetectState coolDownState;
    public DetectState idleState;

    public NetworkThreshold detectEvent;

    public AppStateMonitor foregroundChecker;

    public DeviceInfoProvider cpuReader;

    public boolean foreground;

    public CpuDetector(AppStateMonitor foregroundChecker) {
        this.foregroundChecker = foregroundChecker;
    }

    public synchronized void start() {
        switchState(initialState);
    }

    public final void switchState(DetectState nextState) {
        // Switches are dropped silently while disabled or before init, which leaves currentState
        // unchanged and possibly null.
        if (!enabled || !initialized) {
            return;
        }
        currentState = nextState;
        // 每一次状态转变的时候通知一次当前的状态
        currentState.enter(detectEvent, !(foregroundChecker != null && foregroundChecker.isForeground()));

        if (AppContext.isInitialized()) {
            Logger.info("APM-CPU", "change cpu exception detect state: " + currentState);
        }
    }

    public void init(DetectState initialState, DetectState processState, DetectState doubleCheckState, DetectState coolDownState, DetectState idleState) {
        // Repeat calls are ignored, so the first set of states stays in place.
        if (initialized) {
            return;
        }
        this.initialState = initialState;
        this.processState = processState;
        this.doubleCheckState = doubleCheckState;
        this.coolDownState = coolDownState;
        this.idleState = idleState;
        // A failure here is swallowed, so cpuReader stays null while initialized still becomes
        // true.
        try {
            cpuReader = ApmUtils.getCoreInstance(MonitorGlobals.appContext);
        } catch (Throwable ignored) {
        }
        initialized = true;
    }

    public synchronized void onForegroundChange(boolean changeToFront) {
        // Ignored until a switchState has run, because currentState is still null before then.
        if (currentState == null || !enabled) {
            return;
        }
        if (foreground == changeToFront) {
            // 避免重复前后台变更时间造成的无用判断
            return;
        }
        // The field starts false, so a first call with false counts as a duplicate and is not
        // forwarded.
        foreground = changeToFront;
        currentState.onLifeCycleChange(changeToFront);
    }
}
