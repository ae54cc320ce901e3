// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.enjoycommon.provider;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Holds the Application and tells whether the app is in the background. */
public class ApplicationHelper {
    private static Application application;
    private static int startedActivities;

    public static void init(Application app) {
        if (application != null || app == null) return;
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) { startedActivities++; }
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) { startedActivities--; }
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
    }

    /** Falls back to the process's Application when init was never called. */
    public static Application getApplication() {
        if (application == null) {
            try {
                init((Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (Exception ignored) {
            }
        }
        return application;
    }

    public static boolean isOnBackground() {
        return startedActivities <= 0;
    }
}
