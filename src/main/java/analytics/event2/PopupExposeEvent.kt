/*
 * Builds the common_popup_expose event, adding title and popup type to properties with chaining.
 */
package analytics.event2

class PopupExposeEvent : PopupEvent("common_popup_expose") {

    fun title(event: String?): PopupExposeEvent {
        properties.put("\$title", event)
        return this
    }

    fun popupType(event: String?): PopupExposeEvent {
        properties.put("popup_type", event)
        return this
    }
}
