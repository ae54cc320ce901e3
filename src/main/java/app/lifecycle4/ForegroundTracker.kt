/*
 * Turns per-activity start and stop callbacks into app-wide foreground and background events by
 * counting activities that are started but not yet stopped. Subclasses implement the two abstract
 * hooks. Each hook runs only on a transition: the count reaching zero or leaving zero, compared
 * with the state seen at the previous callback. The other lifecycle callbacks are left empty.
 */
package app.lifecycle4

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.res.ids2.RtcLogger

abstract class ForegroundTracker : Application.ActivityLifecycleCallbacks {

    private val TAG = javaClass.simpleName

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped; a value above zero counts as
     * foreground.
     */
    private var foregroundActivityCount = 0
    /**
     * Foreground state after the previous start or stop, so repeated starts or stops do not fire a
     * hook twice.
     */
    private var wasForeground = false

    private fun isForegroundNow(): Boolean {
        return foregroundActivityCount > 0
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // nothing to do
    }

    override fun onActivityResumed(activity: Activity) {
        // nothing to do
    }

    override fun onActivityPaused(activity: Activity) {
        // nothing to do
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // nothing to do
    }

    override fun onActivityDestroyed(activity: Activity) {
        // nothing to do
    }

    override fun onActivityStarted(activity: Activity) {
        foregroundActivityCount++

        val isForegroundNow = isForegroundNow()
        // Example: count 0→1 with wasForeground false fires onAppForeground; a second activity
        // (1→2) fires nothing.
        if (isForegroundNow && !wasForeground) {
            onAppForeground()
            RtcLogger.getLogger().v(TAG, "onAppForeground ::")
        }
        wasForeground = isForegroundNow
    }

    override fun onActivityStopped(activity: Activity) {
        foregroundActivityCount--

        val isForegroundNow = isForegroundNow()
        // Example: count 1→0 after being foreground fires onAppBackground; 2→1 fires nothing.
        if (!isForegroundNow && wasForeground) {
            onAppBackground()
            RtcLogger.getLogger().v(TAG, "onAppBackground ::")
        }
        wasForeground = isForegroundNow
    }

    abstract fun onAppForeground()

    abstract fun onAppBackground()
}
