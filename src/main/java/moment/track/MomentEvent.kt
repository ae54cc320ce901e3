/*
 * Base for moment analytics events: it hands the event name to AnalyticsEvent and puts "$title"
 * before any subclass init runs.
 */
package moment.track

import analytics.event2.AnalyticsEvent

open class MomentEvent(
    event: String?,
    title: String?
) : AnalyticsEvent(event) {
    private val eventName: String? = event
    private val eventTitle: String? = title

    init {
        put("\$title", title)
    }

    override fun toString(): String {
        return properties.toString()
    }
}
