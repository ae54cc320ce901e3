/*
 * Builds and sends analytics events for the room dropdown invite popup, one on click and one on
 * exposure; both derive room_id and room_type the same way from the dialog info and pass the event
 * to the tracker service fetched from the SDK.
 */
package com.cydanix.feature.echo.echo_api.ui.recommend

import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo

/**
 * 房间下拉弹窗的埋点上报
 */
object RoomDropdownPopupTracker {

    /**
     * 点击邀请房间的弹窗
     * @param buttonContent 按钮文案
     * @param info 邀请弹窗数据（用于获取 room_id、room_type）
     */
    fun reportInvitePopupClick(buttonContent: String, info: RecomRoomDialogInfo?) {
        val event = AnalyticsEvent("inviting_popup_click")
        event.put("popup_type", "room_dropdown_popup")
        event.put("button_content", buttonContent)
        // A null info or null room_id is reported as 0, not left out.
        event.put("room_id", info?.room_id ?: 0)
        // room_type 规范：ActivityTryst2CP / MakeFriends9 / AudioTrystTriadic / public_audio_social / public_audio_game
        val roomType = when {
            // pop_target is checked before alert_type, so pop_target 4 with alert_type 0 yields
            // ktv_room; a null info fails every branch and leaves room_type unset.
            info?.pop_target == 4 -> "ktv_room"
            info?.alert_type == 0 -> "ActivityTryst2CP"
            info?.alert_type == 1 -> "public_audio_social"
            info?.alert_type == 2 -> "public_audio_game"
            info?.alert_type == 3 -> "MakeFriends9"
            info?.alert_type == 4 -> "AudioTrystTriadic"
            else -> null
        }
        // 未知类型不上报 room_type
        roomType?.let { event.put("room_type", it) }
        // When the SDK returns no tracker service, the event is built but never sent.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(event)
    }

    /**
     * 邀请房间弹窗的曝光上报
     * @param info 邀请弹窗数据（用于获取 room_id、room_type）
     */
    fun reportInvitePopupExpose(
        info: RecomRoomDialogInfo?,
    ) {
        // Carries no button_content, unlike the click event.
        val event = AnalyticsEvent("inviting_popup_expose")
        event.put("popup_type", "room_dropdown_popup")
        event.put("room_id", info?.room_id ?: 0)

        // room_type 规范：ActivityTryst2CP / MakeFriends9 / AudioTrystTriadic / public_audio_social / public_audio_game
        val roomType = when {
            // Same mapping as the click event; a change to one branch order should be mirrored
            // here so both events agree.
            info?.pop_target == 4 -> "ktv_room"
            info?.alert_type == 0 -> "ActivityTryst2CP"
            info?.alert_type == 1 -> "public_audio_social"
            info?.alert_type == 2 -> "public_audio_game"
            info?.alert_type == 3 -> "MakeFriends9"
            info?.alert_type == 4 -> "AudioTrystTriadic"
            else -> null
        }
        // 未知类型不上报 room_type
        roomType?.let { event.put("room_type", it) }

        // Like the click event, the event is dropped without error when no tracker service is
        // available.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(event)
    }

}
