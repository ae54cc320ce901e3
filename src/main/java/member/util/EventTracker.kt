package member.util

import app.analytics.event.MutualClickEvent
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent

object EventTracker {

    /**
     * 记录App点击。
     */
    @JvmStatic
    fun trackAppClick(title: String, elementContent: String) {
        // The dollar sign is escaped so that Kotlin keeps "$title" as literal key text instead of
        // a string template.
        val event = AnalyticsEvent("app_click")
            .put("\$title", title)
            .put("\$element_content", elementContent)
        // If no tracker service is registered, the event is dropped with no error.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    /**
     * 记录页面浏览。
     */
    @JvmStatic
    fun trackPageView(title: String, isLoginId: Boolean) {
        val event = AnalyticsEvent("cydanix_page_view")
            .put("\$title", title)
            .put("\$is_login_id", isLoginId)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    /**
     * 记录个人页点击。
     */
    @JvmStatic
    fun trackPersonalClick(title: String, elementContent: String, targetUserId: String?) {
        // targetUserId may be null and is passed on as is.
        val event = AnalyticsEvent("personal_click")
            .put("\$title", title)
            .put("\$element_content", elementContent)
            .put("target_user_id", targetUserId)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    /**
     * 记录带标题的互动点击事件。
     */
    @JvmStatic
    fun trackTitledEvent(title: String, roomId: String?, elementContent: String?) {
        // roomId and elementContent go into the event's constructor rather than through put.
        val event = MutualClickEvent(roomId = roomId, elementContent = elementContent)
            .put("\$title", title)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }
}
