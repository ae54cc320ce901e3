/*
 * Builds the common_popup_click event, writing button, type and title values straight into
 * properties with JSONObject.put and returning this for chaining.
 */
package analytics.event2

class PopupClickEvent : PopupEvent("common_popup_click") {

    fun commonPopupButtonContent(content: String?): PopupClickEvent {
        properties.put("common_popup_button_content", content)
        return this
    }

    fun popupType(event: String?): PopupClickEvent {
        properties.put("popup_type", event)
        return this
    }

    fun popupButtonContent(content: String?): PopupClickEvent {
        properties.put("popup_button_content", content)
        return this
    }

    fun title(event: String?): PopupClickEvent {
        // The key is the literal text $title; the backslash only stops Kotlin string templating.
        properties.put("\$title", event)
        return this
    }

}
