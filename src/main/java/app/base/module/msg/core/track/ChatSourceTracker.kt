package app.base.module.msg.core.track

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk

/** Reports where a conversation came from when the member acts on it in the list. */
object ChatSourceTracker {
    @JvmStatic
    fun track(chatSource: String) {
        val event = AnalyticsEvent("conversation_long_click")
        event.put("chat_source", chatSource)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }
}
