/*
 * Builds named analytics events from string keys and hands them to the AnalyticsTracker service
 * from AnalyticsSdk. When getService returns null the event is dropped silently. Most public
 * methods are aliases that route to the four event builders (app_click, cydanix_page_view,
 * personal_click and the mutual-click events), so one change to a builder affects every caller
 * that goes through its aliases.
 */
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
        val event = AnalyticsEvent("app_click")
            .put("\$title", title)
            .put("\$element_content", elementContent)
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
        // The room id is passed as the mutual object ID of a MutualClickEvent, and only the title
        // is added on top.
        val event = MutualClickEvent(mutual_object_ID = roomId, element_content = elementContent)
            .put("\$title", title)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    // ---- Other names the callers use ----

    /** An app click: the page (title) and the button (element content); a target when given. */
    @JvmStatic
    @JvmOverloads
    fun track(title: String, elementContent: String, targetUserId: String? = null) {
        // A null targetUserId picks app_click, and any non-null value picks personal_click. For
        // example, track("Home", "Follow") sends app_click, while track("Home", "Follow", "42")
        // sends personal_click with target_user_id 42.
        if (targetUserId == null) trackAppClick(title, elementContent) else trackPersonalClick(title, elementContent, targetUserId)
    }

    /**
     * Same as track, with the same null-based choice of event.
     */
    @JvmStatic
    @JvmOverloads
    fun trackClick(title: String, elementContent: String, targetUserId: String? = null) =
        track(title, elementContent, targetUserId)

    @JvmStatic
    fun trackEvent(title: String, elementContent: String) = trackAppClick(title, elementContent)

    /**
     * Always sends personal_click, even when targetUserId is null, unlike track.
     */
    @JvmStatic
    fun trackWithTarget(title: String, elementContent: String, targetUserId: String?) =
        trackPersonalClick(title, elementContent, targetUserId)

    /**
     * Uses a fixed event name with a lowercase mutual_object_id key, separate from the
     * MutualClickEvent type used by trackTitledEvent.
     */
    @JvmStatic
    @JvmOverloads
    fun trackMutualClick(
        title: String? = null,
        elementContent: String? = null,
        mutualObjectId: String? = null,
        attachmentId: String? = null,
    ) {
        // Every field is put regardless of whether it is null.
        val event = AnalyticsEvent("mutual_click_template")
            .put("\$title", title)
            .put("\$element_content", elementContent)
            .put("mutual_object_id", mutualObjectId)
            .put("attachment_id", attachmentId)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    /** The room-mode label that room events report. */
    @JvmStatic
    fun getModeLabel(mode: Int): String =
        when (mode) {
            // Any mode not listed, including negatives, falls back to "public_audio", the same
            // label as 20.
            20 -> "public_audio"
            22 -> "MakeFriends9"
            24 -> "AudioTrystTriadic"
            26 -> "league_room"
            else -> "public_audio"
        }

    /** A page view of the given page (the second argument is not reported). */
    @JvmStatic
    @JvmOverloads
    fun page(title: String, @Suppress("UNUSED_PARAMETER") params: Any? = null) =
        trackPageView(title, app.session.AuthSession.isLoggedIn())

    /** The page or dialog was shown. */
    @JvmStatic
    fun trackShow(title: String) = trackPageView(title, app.session.AuthSession.isLoggedIn())
}
