package base.aifriend.feature.module.track

import analytics.event2.AnalyticsEvent
import analytics.event2.DurationEvent

/**
 * Builds the stay-duration event of an AI friend page: [duration] (already stopped, so it carries
 * its duration) under [eventName], with the page name as its title.
 */
class TrackDurationBuilder(
    private val eventName: String,
    private val duration: DurationEvent,
    private val page: String?
) {
    fun build(): AnalyticsEvent {
        duration.name = eventName
        duration.put("\$title", page)
        return duration
    }
}
