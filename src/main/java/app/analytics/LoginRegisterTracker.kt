/*
 * Builds a login_register_click event with title and element content properties and passes it to
 * the tracker service; nothing is sent when the service lookup returns null.
 */
package app.analytics

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk

object LoginRegisterTracker {

    fun trackLoginRegisterClick(title: String, element_content: String) {
        val event = AnalyticsEvent("login_register_click")
            .put("\$title", title)
            .put("\$element_content", element_content)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

}
