/*
 * Forwards analytics events to AnalyticsSdk's tracker service; a null event or missing service
 * sends nothing.
 */
package app.tracking3

import app.analytics3.AnalyticsSdk
import analytics.event2.AnalyticsEvent

object EventReporter {

    fun trackEvent(event: AnalyticsEvent?) {
        event?.let { getReporter()?.handleEvent(it) }
    }

    /** As trackEvent. */
    fun event(event: AnalyticsEvent?) = trackEvent(event)

    fun getReporter(): analytics.AnalyticsTracker? {
        return AnalyticsSdk.getService(analytics.AnalyticsTracker::class.java)
    }
}
