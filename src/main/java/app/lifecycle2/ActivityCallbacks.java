/*
 * Listener contract with one method per activity lifecycle stage, each receiving the activity
 * concerned; AppStateMonitor.registerCallbacks accepts it.
 */
package app.lifecycle2;

import android.app.Activity;

public interface ActivityCallbacks {
    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onActivityStarted(Activity activity);
}
