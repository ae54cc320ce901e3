/*
 * Base for span observers: subclasses that override onBegin or onFinish must call super so active
 * stays accurate; onEvent does nothing unless overridden.
 */
package app.monitor6;

import androidx.annotation.CallSuper;

public abstract class TimingObserver {

    // true between onBegin and onFinish
    public boolean active = false;

    @CallSuper
    public void onFinish(long startTimes, long endTimes, long cpuTimes, long duration, boolean force) {
        active = false;
    }

    @CallSuper
    public void onBegin(String name) {
        active = true;
    }

    public void onEvent(String name,long usedTime,long filterConfig){

    }
}
