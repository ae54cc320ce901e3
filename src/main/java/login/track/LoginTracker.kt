/*
 * Sends login-screen analytics events through the analytics tracker service.
 */
package login.track

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk

/**
 * 登录埋点
 */
object LoginTracker {
    fun trackLoginRegisterClick(
        title: String, element_content: String
    ) {
        // The escaped dollar signs make the keys literally "$title" and "$element_content".
        val event = AnalyticsEvent("login_register_click")
            .put("\$title", title)
            .put("\$element_content", element_content)
        // With no tracker service registered, the event is dropped.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }
}
