/*
 * Records which activity classes are currently resumed and which activity instance was last
 * resumed, through one lifecycle callback object registered on the application. Resume adds the
 * class name and stores the instance, pause removes the name, and destroy clears the stored
 * instance only when it is that same object.
 */
package app.dialog3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.HashSet

object ActivityTracker {

    /**
     * Keyed by class name, so two resumed instances of one class share one entry and the first of
     * them to pause removes it.
     */
    private val activityNames = HashSet<String>()
    /**
     * Set on resume and cleared when that activity is destroyed, so it keeps the last resumed activity.
     */
    private var currentActivity: Activity? = null

    /**
     * Nothing is tracked until this runs, and DialogManager.init calls it; calling it again
     * registers a second callback object.
     */
    fun register(applicaiton: Application) {
        applicaiton.registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }


    private class LifecycleCallbacks: Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            activityNames.add(activity.javaClass.name)
            currentActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {
            activityNames.remove(activity.javaClass.name)
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            // The identity check keeps a newer resumed activity stored when an older one is
            // destroyed later.
            if (currentActivity === activity) {
                currentActivity = null
            }
        }

    }
}
