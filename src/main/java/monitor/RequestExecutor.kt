/*
 * Tracks activities through the application's lifecycle callbacks on one shared instance. After
 * start registers that instance, each created activity is appended to a list and each destroyed
 * one is removed, so the list follows creation order. Only create and destroy change state; the
 * other callbacks do nothing.
 */
package monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/**
 * Keeps the app's live activities, newest last, so the crash collectors know what was on screen.
 */
class RequestExecutor private constructor() : Application.ActivityLifecycleCallbacks {

    private val activities = LinkedList<Activity>()
    private var started = false

    /**
     * Only the first call registers the instance; later calls return at once, so callbacks are not
     * registered twice.
     */
    fun start(application: Application) {
        if (started) return
        started = true
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Synchronized together with onActivityDestroyed, since both change the same list.
     */
    @Synchronized
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.addLast(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    @Synchronized
    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    companion object {
        @JvmStatic
        val instance = RequestExecutor()
    }
}
