/*
 * Builds analytics events for garden guide steps and the on-mic click, then hands each one to the
 * AnalyticsTracker service from AnalyticsSdk. If the service lookup returns null, the event is
 * silently not sent.
 */
package app.garden.ui

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk

object GardenTracker {

    fun trackGuideStep(step: String, roomId: Int = 0, roomType: Int = 0) {
        val event = AnalyticsEvent("garden_new_guide")
        event.put("step", step)
        // A zero or negative room id or type counts as absent, so that field is left out of the
        // event.
        if (roomId > 0) {
            event.put("room_id", roomId)
        }
        if (roomType > 0) {
            event.put("room_type", getRoomTypeName(mode = roomType))
        }
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(event)
    }

    fun trackMutualClick() {
        val event = AnalyticsEvent("mutual_click_template")
        // The backslash stops Kotlin string templating, so the keys are sent literally as $title
        // and $element_content.
        event.put("\$title", "pairly_garden")
        event.put("\$element_content", "garden_onmic")
        event.put("mutual_click_is_success", true)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(event)
    }

    // 房间模式转换为埋点上报的房间类型名
    fun getRoomTypeName(mode: Int): String {
        // Any unlisted mode falls back to public_audio, the same name as mode 20. For example,
        // mode 21 reports public_audio.
        return when (mode) {
            20 -> "public_audio"
            22 -> "MakeFriends9"
            24 -> "AudioTrystTriadic"
            26 -> "league_room"
            else -> "public_audio"
        }
    }
}
