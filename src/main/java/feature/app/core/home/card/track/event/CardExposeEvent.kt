package feature.app.core.home.card.track.event

import analytics.event2.AnalyticsEvent
import app.tracking3.TrackEvent

/** One card shown on top of the deck (or none: blank), with the member's id and online status. */
class CardExposeEvent {
    private var blank = false
    private var memberId: String? = null
    private var status: String? = null

    fun setBlank(blank: Boolean) {
        this.blank = blank
    }

    fun setMemberId(memberId: String?) {
        this.memberId = memberId
    }

    fun setStatus(status: String?) {
        this.status = status
    }

    fun toEvent(): AnalyticsEvent = TrackEvent("card_expose")
        .put("is_blank", blank)
        .put("member_id", memberId)
        .put("status", status)
}
