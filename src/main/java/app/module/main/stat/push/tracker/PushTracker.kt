package app.module.main.stat.push.tracker

import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import app.tracking3.TrackEvent

/** Reports push events (e.g. a click on a push) to the analytics tracker. */
object PushTracker {
    fun track(event: TrackEvent) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }
}
