/*
 * Implements every ActivityCallbacks method as a no-op, so a listener can extend it and override
 * only the lifecycle stages it needs.
 */
package app.lifecycle2;

import android.app.Activity;

public class ActivityCallbacksAdapter implements ActivityCallbacks {

    @Override
    public void onActivityCreated(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }
}
