/*
 * Each setter writes one key into the event's properties and returns the same event, so calls
 * chain, as in TrackEvent().setEventName("x").setPageName("home"). The leading $ in keys is
 * escaped so Kotlin does not read it as a string template.
 */
package app.tracking3

import analytics.event2.AnalyticsEvent

/**
 * An analytics event built by the page code and handed to a tracker (AnalyticsTrackerHolder.track).
 * The name may be given later through setEventName.
 */
open class TrackEvent @JvmOverloads constructor(
    name: String? = null,
    isPreEvent: Boolean = true
) : AnalyticsEvent(name, isPreEvent) {

    fun setEventName(eventName: String?): TrackEvent {
        // Replaces any name given to the constructor. A null name is passed through unchanged.
        name = eventName
        return this
    }

    /** The button (element) the user tapped. */
    fun putButton(button: String?): TrackEvent {
        put("\$element_content", button)
        return this
    }

    fun setPageName(page: String?): TrackEvent {
        // The page name is stored under the $title key.
        put("\$title", page)
        return this
    }

    fun setSourcePage(page: String?): TrackEvent {
        put("source_page", page)
        return this
    }

    fun setSourceType(type: String?): TrackEvent {
        put("source_type", type)
        return this
    }

    fun setSourceDetail(detail: String?): TrackEvent {
        put("source_detail", detail)
        return this
    }

    fun setAction(action: String?): TrackEvent {
        put("action", action)
        return this
    }

    fun setCategory(category: String?): TrackEvent {
        put("category", category)
        return this
    }

    fun setPopupName(popupName: String?): TrackEvent {
        put("popup_name", popupName)
        return this
    }

    /**
     * Writes the same $element_content key as putButton.
     */
    fun setButtonContent(button: String?): TrackEvent = putButton(button)

    fun setPopupType(popupType: String?): TrackEvent {
        put("popup_type", popupType)
        return this
    }
}
