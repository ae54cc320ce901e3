/*
 * Builds the AppPageView analytics event and records the page title under $title.
 */
package app.analytics.event

import analytics.event2.AnalyticsEvent

class PageViewEvent(title: String) : AnalyticsEvent(
    name = "AppPageView",
) {
    init {
        put(key = "\$title", value = title)
    }
}
