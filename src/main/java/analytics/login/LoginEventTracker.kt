/*
 * Builds a login/register click analytics event carrying the page title and button name, then
 * hands it to the tracker service looked up from the analytics SDK.
 */
package analytics.login

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk

/**
 * 登录埋点
 */
object LoginEventTracker {
    /**
     * 登录注册点击
     *
     * @param title 标题
     * @param element_content 按钮名
     */
    fun trackLoginClick(title: String, element_content: String) {
        val event = AnalyticsEvent(name = "login_register_click")
            .put("\$title", title)
            .put("\$element_content", element_content)
        // If getService returns null, the event is dropped without any error.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(event)
    }
}
