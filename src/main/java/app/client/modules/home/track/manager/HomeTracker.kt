package app.client.modules.home.track.manager

import app.tracking3.AnalyticsRegistry
import app.tracking3.AnalyticsTrackerHolder
import app.tracking3.TrackEvent

/** Hands the home pages' events to the app's analytics tracker. */
object HomeTracker {
    @JvmStatic
    fun track(event: TrackEvent) {
        AnalyticsRegistry.getService(AnalyticsTrackerHolder::class.java)?.track(event)
    }
}
