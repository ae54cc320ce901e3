/*
 * Sends analytics events through the AnalyticsTracker service obtained from AnalyticsSdk. Each
 * method builds an AnalyticsEvent with its own property keys, and the event is dropped silently
 * when no tracker service is available. trackPageView also passes the title to saveLastTitle, so
 * the tracker's data store keeps the current and previous page titles.
 */
package app.event3

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk

object EventTracker : Any() {

    /**
     * 上报 app_click 事件
     */
    fun trackAppClick(title: String, elementId: String?) {

        val event = AnalyticsEvent("app_click")
            .put("\$title", title)
            .put("\$element_content", elementId)

        // If getService returns null, the safe call skips tracking and nothing is reported.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    /** An app_click event under the (title, element) form that some callers use. */
    fun trackEvent(title: String, elementContent: String) = trackAppClick(title, elementContent)

    fun trackPageView(title: String, isLoginId: Boolean) {
        val event = AnalyticsEvent("cydanix_page_view")
            .put("\$title", title)
            .put("\$is_login_id", isLoginId)

        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)

        // The title is recorded only after the page-view event has been handed to the tracker.
        saveLastTitle(title)
    }


    /**
     * Maps a room mode code to a label. Unknown codes fall back to "public_audio", the same label
     * as code 20, so the two cannot be told apart in reports.
     */
    fun getModeLabel(mode: Int): String =
        when (mode) {
            20 -> "public_audio"
            22 -> "MakeFriends9"
            24 -> "AudioTrystTriadic"
            26 -> "league_room"
            else -> "public_audio"
        }

    fun trackMutualClick(
        title: String? = null,
        elementContent: String? = null,
        mutualObjectId: String? = null,
        attachmentId: String? = null,
    ) {

        val event = AnalyticsEvent("mutual_click_template")
            .put("\$title", title)
            .put("\$element_content", elementContent)
            .put("mutual_object_id", mutualObjectId)
            .put("attachment_id", attachmentId)

        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    // 页面标题变化时，把当前标题记为上一个标题
    fun saveLastTitle(title: String) {
        val analyticsTracker =
            AnalyticsSdk.getService(AnalyticsTracker::class.java) ?: return

        analyticsTracker.updateDataStore {
            // The titles shift only when the title changes. With current "A", a view of "B" gives
            // last "A" and current "B". A second view of "B" changes nothing, so lastTitle stays
            // "A".
            if (currentTitle != title) {
                lastTitle = currentTitle
                currentTitle = title
            }
        }
    }
}
