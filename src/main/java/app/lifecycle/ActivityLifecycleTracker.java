/*
 * Registers itself with the Application to follow activity lifecycle events, relaying them to
 * registered listeners and keeping an app-level foreground flag. Foreground comes from a count of
 * started activities: it turns true when the count reaches one and false when it drops to zero. A
 * stop/start pair caused by a configuration change is left out of the count. The last resumed
 * activity is held weakly, so getName can report its class without keeping it alive.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.lifecycle2.ActivityCallbacks;
import app.lifecycle2.AppStateMonitor;

import app.util5.AppContext;

public class ActivityLifecycleTracker implements AppStateMonitor, Application.ActivityLifecycleCallbacks {

    public final ArrayList<ActivityCallbacks> listeners = new ArrayList<>();

    /**
     * Number of started, not yet stopped activities; changed only in onActivityStarted and
     * onActivityStopped.
     */
    public int startedCount;
    /**
     * Set when an activity stops for a configuration change so that the matching restart is not
     * counted either. Example: one activity rotating gives count 1, the stop is skipped, the start
     * clears the flag, the count stays 1 and foreground stays true.
     */
    public boolean skipNextStart;

    /**
     * Volatile so isForeground sees updates made by lifecycle callbacks on another thread.
     */
    public volatile boolean foreground;
    public WeakReference<Activity> resumedActivity;

    public ActivityLifecycleTracker() {
        Application application = AppContext.getApplication();
        // Removing first keeps this object registered only once if the Application already had it.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void registerCallbacks(ActivityCallbacks callbacks) {
        synchronized (listeners) {
            listeners.add(callbacks);
        }
    }

    /**
     * Copies the list under its lock, so listeners are called outside it and can register more
     * listeners without disturbing the iteration; returns an empty array when there are none.
     */
    public final Object[] snapshotListeners() {
        Object[] localListeners = null;
        synchronized (listeners) {
            int size = listeners.size();
            if (size > 0) {
                localListeners = listeners.toArray();
            }
        }

        if (localListeners == null) {
            return new Object[0];
        }

        return localListeners;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Object[] localListeners = snapshotListeners();

        for (Object listener : localListeners) {
            ((ActivityCallbacks) listener).onActivityDestroyed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Object[] localListeners = snapshotListeners();

        for (Object listener : localListeners) {
            ((ActivityCallbacks) listener).onActivityCreated(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = new WeakReference<>(activity);

        Object[] localListeners = snapshotListeners();

        for (Object listener : localListeners) {
            ((ActivityCallbacks) listener).onActivityStopped(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Object[] localListeners = snapshotListeners();

        for (Object listener : localListeners) {
            ((ActivityCallbacks) listener).onActivityStarted(activity);
        }

        if (skipNextStart) {
            skipNextStart = false;
            return;
        }

        startedCount++;

        // Listeners are notified only on the 0-to-1 transition, using a fresh snapshot taken after
        // the start notification.
        if (startedCount == 1) {
            foreground = true;
            localListeners = snapshotListeners();
            for (Object listener : localListeners) {
                ((ActivityCallbacks) listener).onActivityPaused(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Leaves the count unchanged; see skipNextStart.
        if (activity.isChangingConfigurations()) {
            skipNextStart = true;
            return;
        }

        startedCount--;

        if (startedCount == 0) {
            foreground = false;
            Object[] localListeners = snapshotListeners();
            for (Object listener : localListeners) {
                ((ActivityCallbacks) listener).onActivityResumed(activity);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public String getName() {
        // Returns an empty string when nothing has been resumed yet or the activity has been
        // collected; getCanonicalName itself can return null for local or anonymous classes.
        if (resumedActivity == null) {
            return "";
        }

        Activity activity = resumedActivity.get();
        if (activity != null) {
            return activity.getClass().getCanonicalName();
        }
        return "";
    }

    @Override
    public boolean isForeground() {
        return foreground;
    }
}
