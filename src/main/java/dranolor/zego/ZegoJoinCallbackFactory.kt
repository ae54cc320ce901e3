/*
 * Builds callbacks for joining a room that send a "zego_join_channel" analytics event with the
 * channel id, room id, role and result code. The room and role are captured when the callback is
 * created.
 */
package dranolor.zego

import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

object ZegoJoinCallbackFactory {

    fun createJoinCallback(room: DranoLorRoom?, role: String): (Int, Any?) -> Unit =
        { code: Int, data: Any? ->
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.let {
                AnalyticsEvent("zego_join_channel").apply {
                    // When the room is null, both ids are put into the event as null.
                    put("channel_id", room?.channel_id)
                    put("room_id", room?.id)
                    put("role", role)
                    put("code", code)
                    it.track(this)
                }
            }
        }

}
