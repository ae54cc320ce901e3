/*
 * Base callback for main looper dispatch start and end; active marks an open dispatch, so
 * overrides must call super.
 */
package app.anr;

import androidx.annotation.CallSuper;

public abstract class MessageListener {
    public static long lastWallMs;
    public static long lastCpuMs;


    public volatile boolean active = false;

    @CallSuper
    public void onStart(String message) {
        active = true;
    }

    public boolean isEnabled() {
        return false;
    }

    @CallSuper
    public void onEnd(String message) {
        active = false;
    }
}
