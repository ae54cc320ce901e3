/*
 * Builds a PublicLiveFragment for a navigation request, packing the room and the optional live
 * parameters into its argument Bundle under fixed string keys, and turns off the transition
 * animation. It works as a function object: code holding a NavigationRequest invokes it to fill in
 * the fragment before navigating.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import app.dranolor.dialog.NavigationRequest

class PublicLiveFragmentNavigation(
    private val room: DranoLorRoom,
    private val bean: LiveParamsBean?,
    private val fromPage: String?
) : (NavigationRequest) -> Unit {

    override fun invoke(request: NavigationRequest) {
        request.fragment = PublicLiveFragment().apply {
            arguments = Bundle().apply {
                putString("room_id", room.id)
                putString("token", bean?.token)
                // When bean is null, numeric entries fall back to 0 and boolean ones to false,
                // while string and serializable entries are stored as null.
                putInt("n_type", bean?.n_type ?: 0)
                putBoolean("notify_friend", bean?.notify_friend ?: false)
                // The room goes in twice: as its id under room_id and as the whole serialized
                // object under room_info.
                putSerializable("room_info", room)
                putString("from_page", fromPage)
                putSerializable("gold_pig", bean?.gold_pig)
                putString("come_from", bean?.come_from)
                putString("refer_room_id", bean?.refer_room_id)
                putString("target_id", bean?.target_id)
                putString("enter_type", bean?.enter_type)
                putLong("auto_start_game_id", bean?.autoStartGameId ?: 0L)
                putInt("game_ty", bean?.game_try ?: 0)
                putLong("click_top_recommend_timestamp", bean?.clickTopRecommendTimeStamp ?: 0L)
                putInt("back_room_id", bean?.back_room_id ?: 0)
                putInt("fleet_pk_id", bean?.fleet_pk_id ?: 0)
                putString("open_gift_panel", bean?.open_gift_panel)
                putBoolean("isAutoOnMic", bean?.isAutoOnMic ?: false)
                putString("recom_id", bean?.recom_id)
            }
        }
        request.enableAnim = false
    }
}
