/*
 * Opens the live route for the room held in the current room's pk_room, passing the current room
 * id as refer_room_id.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.view.View
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.member.common.utils.NoDoubleClickListener
import app.dranolor.state.DranoLorState
import router.Router
import app.util.NumberParser

/**
 * 直播间点击监听器
 */
class LiveRoomClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        Router.buildRoute("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                // Stays null when there is no current room or no pk_room id; otherwise the id
                // string is parsed to an Int.
                room_id = DranoLorState.getCurrentRoom()?.pk_room?.id?.let {
                    NumberParser.parseInt(it)
                }
                n_type = 1
                come_from = "pk_room"
                refer_room_id = DranoLorState.getCurrentRoom()?.id
            }).build()
    }
}
