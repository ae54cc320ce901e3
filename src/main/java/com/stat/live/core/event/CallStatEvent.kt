package com.stat.live.core.event

import analytics.event2.AnalyticsEvent

/** One 1:1 call attempt's result: its type, target, whether it connected, how long it rang, and from where. */
class CallStatEvent(
    val callType: String,
    val matchId: String?,
    val connected: Boolean,
    val seconds: Int,
    val source: String
) {
    var event: AnalyticsEvent? = null
        private set

    fun prepare() {
        event = AnalyticsEvent("call_result")
            .put("call_type", callType)
            .put("target_id", matchId ?: "")
            .put("is_connected", connected)
            .put("duration", seconds)
            .put("source", source)
    }
}
