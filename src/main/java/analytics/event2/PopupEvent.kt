/*
 * Base for popup events; sets the shared position, type and name properties directly on the
 * JSONObject, and the Alignment overload forwards its value.
 */
package analytics.event2

import app.option.Alignment

open class PopupEvent(event: String?) : AnalyticsEvent(name = event) {

    fun commonPopupPosition(position: String): PopupEvent {
        properties.put("common_popup_position", position)
        return this
    }

    fun commonPopupPosition(position: Alignment): PopupEvent {
        return commonPopupPosition(position.value)
    }

    fun commonPopupType(type: String?): PopupEvent {
        properties.put("common_popup_type", type)
        return this
    }

    fun popupName(name: String?): PopupEvent {
        properties.put("popup_name", name)
        return this
    }

}
