package lib.pay.core.event

import app.tracking3.TrackEvent

/**
 * Analytics event of the purchase dialogs: where the purchase was started from (the referring
 * event and page, the source; source type, page and detail are TrackEvent's own).
 */
class PayTrackEvent : TrackEvent() {

    fun setEvent(event: String?): PayTrackEvent {
        setEventName(event)
        return this
    }

    fun setReferEvent(referEvent: String?): PayTrackEvent {
        put("common_refer_event", referEvent)
        return this
    }

    fun setReferPage(referPage: String?): PayTrackEvent {
        put("common_refer_page", referPage)
        return this
    }

    fun setSource(source: String?): PayTrackEvent {
        put("source", source)
        return this
    }
}
