package feature.signal.live.api.bean

import analytics.event2.AnalyticsEvent

/** The end of a 1:1 call: its type, how long it lasted (seconds) and with whom. */
class LiveSignal(
    val callType: String,
    val seconds: Int,
    val targetId: String?
) {
    var event: AnalyticsEvent? = null
        private set

    fun prepare() {
        event = AnalyticsEvent("call_end")
            .put("call_type", callType)
            .put("duration", seconds)
            .put("target_id", targetId ?: "")
    }
}
