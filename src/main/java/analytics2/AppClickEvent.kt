/*
 * Builds a click analytics event that carries the clicked element and, when non-blank, a title.
 */
package analytics2

import analytics.event2.AnalyticsEvent

class AppClickEvent(title: String?, element: String) : AnalyticsEvent("AppClickEvent") {
    init {
        if (title != null && !title.isBlank()) {
            put("\$title", title)
        }
        put("AppClickEvent", element)
    }
}
