/*
 * Sends analytics events through the AnalyticsTracker service that AnalyticsSdk.getService
 * returns. Most methods build an AnalyticsEvent with a fixed name, or a PopupClickEvent or
 * PopupExposeEvent, then fill it and pass it to track. saveTitle instead updates the tracker's
 * data store. Each call looks up the tracker null-safely, so when none is available nothing is
 * sent, although some methods build their event before the lookup.
 */
package app.tracking

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import analytics.event2.PopupClickEvent
import analytics.event2.PopupExposeEvent
import app.analytics3.AnalyticsSdk

object TrackingHelper {
    /**
     * The dollar is escaped, so the literal key $title is sent instead of a Kotlin string
     * template.
     */
    fun trackCommonPopupExpose(title: String?, popupType: String?, attachmentId: String?, addId: String?) {
        AnalyticsEvent("common_popup_expose")
            .put("\$title", title)
            .put("popup_type", popupType)
            .put("attachment_id", attachmentId)
            .put("add_id", addId)
            .let {
                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(it)
            }
    }

    /** A popup's show, as a common popup expose event with only its title. */
    fun trackDialogShow(title: String?) = trackCommonPopupExpose(title, null, null, null)

    /**
     * Records the page title and the isLoginId flag under the $-prefixed keys.
     */
    fun trackPageView(title: String, isLoginId: Boolean) {
        AnalyticsEvent("cydanix_page_view")
            .put("\$title", title)
            .put("\$is_login_id", isLoginId)
            .let {
                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(it)
            }
    }

    /**
     * Every argument defaults to null, and null values are handed to put as they are.
     */
    fun trackAppClick(title: String? = null, elementContent: String? = null, extra: String? = null) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("app_click")
                .put("\$title", title)
                .put("\$element_content", elementContent)
        )
    }

    /** An app click: the page title and the clicked element. */
    fun trackClick(title: String?, elementContent: String?) = trackAppClick(title, elementContent)

    /** A popup button click: the popup's title and the button. */
    fun track(title: String?, buttonContent: String?) = trackCustomEvent(title, buttonContent)

    /**
     * Builds a PopupClickEvent through its own setters, not through put keys as the named-event
     * methods do.
     */
    fun trackCustomEvent(title: String?, buttonContent: String?) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            event = PopupClickEvent()
                .commonPopupButtonContent(buttonContent)
                .title(title)
        )
    }

    /**
     * All four fields default to null, so callers name only those they have.
     */
    fun trackMutualClick(
        title: String? = null,
        elementContent: String? = null,
        mutualObjectId: String? = null,
        attachmentId: String? = null
    ) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("mutual_click_template")
                .put("\$title", title)
                .put("\$element_content", elementContent)
                .put("mutual_object_id", mutualObjectId)
                .put("attachment_id", attachmentId)
        )
    }

    /**
     * Sends a PopupExposeEvent that carries only the title.
     */
    fun trackTemplateEvent(title: String?) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            event =
            PopupExposeEvent()
                .title(title)
        )
    }

    /**
     * Click counterpart of trackCommonPopupExpose, with the same keys plus popup_button_content.
     */
    fun trackCommonPopupClick(
        title: String?,
        popupType: String?,
        popupButtonContent: String?,
        attachmentId: String?,
        addId: String?
    ) {
        AnalyticsEvent("common_popup_click")
            .put("\$title", title)
            .put("popup_type", popupType)
            .put("popup_button_content", popupButtonContent)
            .put("attachment_id", attachmentId)
            .put("add_id", addId)
            .let {
                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(it)
            }
    }

    /**
     * popup_type is put before block runs, so block can add fields or overwrite it. Without a
     * tracker, neither the event nor the block is run.
     */
    fun trackPopup(popupType: String?, block: ((PopupExposeEvent) -> Unit)? = null) {
        val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        if (tracker != null) {
            val event = PopupExposeEvent()
            event.put("popup_type", popupType)
            block?.invoke(event)
            tracker.track(event)
        }
    }

    /**
     * putInit runs with the new event as receiver, e.g. trackEventWithInit(name) { put("k", v) },
     * and only when a tracker exists.
     */
    fun trackEventWithInit(eventName: String?, putInit: AnalyticsEvent.() -> Unit) {
        val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        if (tracker != null) {
            val event = AnalyticsEvent(eventName)
            event.putInit()
            tracker.track(event)
        }
    }

    /**
     * A click event whose name the caller chooses, carrying $element_content and member_id.
     */
    fun trackClickEvent(eventName: String?, elementContent: String? = null, memberID: String? = null) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent(eventName)
                .put("\$element_content", elementContent)
                .put("member_id", memberID)
        )
    }

    /**
     * The titles change only on a new title: with current A, saving B gives last A and current B,
     * and saving B again changes nothing.
     */
    fun saveTitle(title: String) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.updateDataStore {
            // 标题变化时记录上一个标题
            if (currentTitle != title) {
                lastTitle = currentTitle
                currentTitle = title
            }
        }
    }
}
