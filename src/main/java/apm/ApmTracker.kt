package apm

import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import app.tracking3.TrackEvent

/**
 * Reports one performance event (for example a room join) to the analytics tracker: the event
 * carries its type and the uuid that ties the steps of one action together, and the caller adds
 * its own fields in [fill].
 */
object ApmTracker {

    @JvmStatic
    fun report(name: String, type: String, uuid: String?, fill: (TrackEvent) -> Unit) {
        val event = TrackEvent(name)
        event.put("apm_type", type)
        event.put("uuid", uuid)
        fill(event)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }
}
