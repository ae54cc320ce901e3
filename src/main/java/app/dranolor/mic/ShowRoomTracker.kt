/*
 * Collects timestamps for one room-entry flow and turns them into a timing report. Each stage
 * stores its time through setTimes, then reportShowRoom derives four durations from these shared
 * fields and sends a show_live_room event. Before it, an error_time_record event goes out when any
 * duration falls outside 0..10000 or view creation outlasts rendering. Timestamps are not cleared
 * after a report, so a stage that is not set again keeps its previous value.
 */
package app.dranolor.mic

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.common.util.isNullish

object ShowRoomTracker {
    var startAt: Long = 0   // 点击跳转
    var responseAt: Long = 0  // 进房成功
    var viewCreateAt: Long = 0  // 页面开始创建
    var showAt: Long = 0  // 渲染完成
    var isFirstShow = true

    /**
     * A null argument leaves that field as it was, so stages can be recorded in separate calls.
     */
    fun setTimes(startAt: Long? = null, responseAt: Long? = null, viewCreateAt: Long? = null, showAt: Long? = null) {
        startAt?.let { this.startAt = it }
        responseAt?.let { this.responseAt = it }
        viewCreateAt?.let { this.viewCreateAt = it }
        showAt?.let { this.showAt = it }
    }

    /**
     * Example: startAt 1000, responseAt 1300, viewCreateAt 1350 and showAt 1800 give api 300,
     * render 500, create view 50 and all 800. All are in range, so only the normal event is sent.
     */
    fun reportShowRoom(roomId: String?, mode: Int?, roomType: String?, nType: Int?, comeFrom: String?, referRoomId: String?, message: String? = null) {
        // 接口请求的时间
        val apiCostLong = responseAt - startAt
        // 渲染时间
        val renderTimeLong = showAt - responseAt

        // create view time
        val createViewTimeLong = viewCreateAt - responseAt

        // all time: 从点击到渲染完成
        val allTimeLong = showAt  - startAt

        // Situation1：error situation, log error
        if (apiCostLong !in 0..10000 || renderTimeLong !in 0..10000 || createViewTimeLong !in 0..10000 || allTimeLong !in 0..10000 || createViewTimeLong > renderTimeLong) {
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.run {
                val event = AnalyticsEvent("error_time_record")
                if (!roomId.isNullish()) {
                    event.put("room_id", roomId ?: "")
                }

                // The error event carries the raw timestamps rather than the derived durations.
                event.put("start_at", startAt)
                event.put("response_at", responseAt)
                event.put("create_at", viewCreateAt)
                event.put("show_at", showAt)

                handleEvent(event)
            }
        }

        // This event is sent on every call, including after an error event.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.run {
            val event = AnalyticsEvent("show_live_room")
            if (!roomId.isNullish()) {
                event.put("room_id", roomId ?: "")
            }
            mode?.let {
                event.put("mode", it.toString())
            }
            if (!roomType.isNullish()) {
                event.put("room_type", roomType ?: "")
            }
            nType?.let {
                event.put("n_type", it.toString())
            }
            if (!message.isNullish()) {
                event.put("message", message ?: "")
            }
            if (!comeFrom.isNullish()) {
                event.put("come_from", comeFrom ?: "")
            }

            if (!referRoomId.isNullish()) {
                event.put("refer_room_id", referRoomId ?: "")
            }

            event.put("api_cost_long", apiCostLong)
            event.put("render_cost_long", renderTimeLong)
            event.put("create_view_cost_long", createViewTimeLong)
            event.put("all_cost_long", allTimeLong)
            event.put("is_first_show_bool", isFirstShow)

            handleEvent(event)
        }
        // It is cleared even when no tracker service was found, and nothing shown sets it back to
        // true.
        isFirstShow = false
    }
}
