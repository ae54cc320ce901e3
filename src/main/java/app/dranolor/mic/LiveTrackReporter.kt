/*
 * Builds named analytics events from the caller's arguments and passes each to the
 * AnalyticsTracker service looked up through AnalyticsSdk; when that lookup returns null, nothing
 * is sent. The methods do not call one another, but trackGameStart reads and then clears two
 * fields of DranoLorState, so it reports once per stored pair. Several methods send the shared
 * mutual_click_template event and differ only in the $title and keys they fill. Most nullable
 * arguments are added only when present, so a missing value drops its key.
 */
package app.dranolor.mic

import app.common3.CachedValues
import app.time.ServerClock
import analytics.event2.AnalyticsEvent
import app.dranolor.state.DranoLorState
import app.analytics3.AnalyticsSdk
import app.common.util.isNullish
import analytics.AnalyticsTracker
import java.text.DecimalFormat

object LiveTrackReporter {

    /**
     * The dollar sign is escaped so the key is sent literally as $title; $element_content uses the
     * same escaping in every method here.
     */
    fun trackAppClick(title: String, elementContent: String) {
        val event = AnalyticsEvent("app_click")
            .put("\$title", title)
            .put("\$element_content", elementContent)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    fun trackAudioClick(elementContent: String, mutualObjectId: String, attachmentId: Int?) {
        val analyticsService = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        analyticsService?.track(AnalyticsEvent("mutual_click_template").apply {
            put("\$title", "public_audio")
            put("\$element_content", elementContent)
            put("mutual_object_id", mutualObjectId)
            // A null attachmentId is sent as 0 here, whereas trackMutualClick leaves the
            // attachment_id key out.
            put("attachment_id", attachmentId ?: 0)
        })
    }

    /**
     * 半屏页曝光事件 (half_page_expose).
     */
    fun trackPageExpose(title: String, halfPageTitle: String) {
        val event = AnalyticsEvent("half_page_expose")
            .put("\$title", title)
            .put("half_page_title", halfPageTitle)
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    /**
     * 弹窗曝光事件.
     */
    fun trackPopupExpose(
        title: String = "",
        popupType: String,
        attachmentId: String? = null
    ) {
        val event = AnalyticsEvent("common_popup_expose").apply {
            put("\$title", title)
            put("popup_type", popupType)
            // attachment_id is added only when a value is passed, while title is always sent and
            // is empty by default.
            attachmentId?.let { put("attachment_id", it) }
        }
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    fun trackPopupClick(
        title: String = "",
        popupType: String,
        buttonContent: String,
        attachmentId: String? = null
    ) {
        val event = AnalyticsEvent("common_popup_click").apply {
            put("\$title", title)
            put("popup_type", popupType)
            put("popup_button_content", buttonContent)
            attachmentId?.let { put("attachment_id", it) }
        }
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)
    }

    fun trackGameStart() {
        val dranoLorState = DranoLorState
        // Both guards treat null and zero alike. With seatIndex 0, or no recorded refresh time,
        // the method returns before tracking and before clearing, so the stored values stay as
        // they were.
        if (dranoLorState.seatIndex == null || dranoLorState.seatIndex == 0) return
        if (dranoLorState.lastRefreshTime == null || dranoLorState.lastRefreshTime == 0L) return
        val battleId = dranoLorState.currentRoom?.ext?.sud_info?.sud_game_id ?: 0L
        // The seat index and refresh time are sent as strings in $element_content and
        // mutual_object_id, and attachment_id carries the server clock time of this call.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("mutual_click_template")
                .put("\$title", "cydanix_game_upper_icon_startgame")
                .put("\$element_content", dranoLorState.seatIndex.toString())
                .put(
                    "mutual_object_id",
                    dranoLorState.lastRefreshTime.toString()
                )
                .put("attachment_id", ServerClock.currentTimeMillis())
        )
        // Clearing both fields after sending means a second call, made before new values are set,
        // hits the guards above and sends nothing.
        dranoLorState.seatIndex = null
        dranoLorState.lastRefreshTime = null
    }


    /**
     * Sends one enter_live_room event per call. The result flag and error_code are always present,
     * with code defaulting to 0, and the other keys depend on their arguments.
     */
    fun trackEnterRoom(roomId: String?, sensorRoomType: String?, enterType: String?, attachment_id: String?, success: Boolean, nType: Int?, code: Int = 0) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.apply {
            track(AnalyticsEvent("enter_live_room").apply {
                put("enter_live_room_result", success)
                if (!sensorRoomType.isNullish()) put("room_type", sensorRoomType)
                if (!enterType.isNullish()) put("enter_type", enterType)
                roomId?.let { put("room_id", it) }
                attachment_id?.let { put("attachment_id", it) }
                nType?.let { put("n_type", it) }
                put("error_code", code)
            })
        }
    }

    /**
     * Unlike trackGameStart, this sends whatever CachedValues.lastInt and lastLong hold, without
     * checking or clearing them.
     */
    fun trackGameCancel() {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("mutual_click_template")
                .put("\$title", "cydanix_game_upper_icon_cancel")
                .put("\$element_content", CachedValues.lastInt.toString())
                .put("mutual_object_id", CachedValues.lastLong.toString())
                .put("attachment_id", ServerClock.currentTimeMillis()))
    }

    fun trackLeaveRoom(roomId: String?, roomType: String?, success: Boolean, enterTimeMs: Long) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.apply {
            track(AnalyticsEvent("leave_live_room").apply {
                put("leave_live_room_result", success)
                if (!roomType.isNullish()) put("room_type", roomType)
                roomId?.let { put("room_id", it) }
                // A zero or negative enterTimeMs leaves the duration key out entirely.
                if (enterTimeMs > 0) {
                    // Elapsed milliseconds on the device clock are turned into minutes and
                    // formatted with at most two decimals. For example, 200000 ms gives 3.333…,
                    // sent as the string 3.33, and 90000 ms gives 1.5.
                    val inMins = (System.currentTimeMillis() - enterTimeMs) / 1000F / 60
                    put("duration", DecimalFormat("0.##").format(inMins))
                }
            })
        }
    }

    fun trackPageLifecycle(stage: String, isNormal: Boolean) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.apply {
            track(AnalyticsEvent("page_lifecycle").apply {
                put("page", "live")
                put("lifecycle", stage)
                put("is_normal_close", isNormal)
            })
        }
    }

    fun trackServiceState(serviceName: String, appStatus: String, error: String) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.apply {
            track(AnalyticsEvent("service_state").apply {
                put("service_name", serviceName)
                put("state", appStatus)
                put("error", error)
            })
        }
    }

    /**
     * Sends the same event name as trackAudioClick and trackGameStart, but with a caller-chosen
     * title and a success flag.
     */
    fun trackMutualClick(
        title: String,
        elementContent: String,
        mutualObjectId: String,
        attachment_id: Int?,
        isSuccess: Boolean
    ) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.apply {
            track(AnalyticsEvent("mutual_click_template").apply {
                put("\$title", title)
                put("\$element_content", elementContent)
                put("mutual_click_is_success", isSuccess)
                put("mutual_object_id", mutualObjectId)
                // A null attachment_id omits the key here rather than sending 0.
                attachment_id?.let { put("attachment_id", it) }
            })
        }
    }
}
