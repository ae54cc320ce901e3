package feature.app.core.home.card.track.event

import android.os.SystemClock
import analytics.event2.AnalyticsEvent
import app.tracking3.TrackEvent

/**
 * How long one card stayed on top and how it left: the time runs between start() and pause(),
 * setDuration() takes the sum, finish() closes the card.
 */
class CardExposureTracker {
    var isInitial = false
    var isLike = false
    var matchedType: Int? = null
    var action: String? = null
    var memberId: String? = null
    var status: String? = null
    var isScrollUp = false
    var isScrollDown = false
    private var blankCard = false
    private var startedAt = 0L
    private var shownMillis = 0L
    private var duration = 0L
    private var finished = false

    fun start() {
        if (!finished && startedAt == 0L) {
            startedAt = SystemClock.elapsedRealtime()
        }
    }

    fun pause() {
        if (startedAt != 0L) {
            shownMillis += SystemClock.elapsedRealtime() - startedAt
            startedAt = 0L
        }
    }

    /** A card with no member is a blank one. */
    fun setBlank() {
        blankCard = memberId.isNullOrBlank()
    }

    fun setDuration() {
        duration = shownMillis
    }

    fun finish() {
        pause()
        finished = true
    }

    fun toEvent(): AnalyticsEvent = TrackEvent("card_exposure")
        .put("is_initial", isInitial)
        .put("is_like", isLike)
        .put("matched_type", matchedType ?: 0)
        .put("action", action)
        .put("member_id", memberId)
        .put("status", status)
        .put("is_blank", blankCard)
        .put("is_scroll_up", isScrollUp)
        .put("is_scroll_down", isScrollDown)
        .put("duration", duration)
}
