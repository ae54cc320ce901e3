/*
 * On a debounced click, fills live parameters that point at the current room's PK room and routes
 * to the live page with them.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.view.View
import app.dranolor.state.DranoLorState
import app.router.config.Router
import app.util.NumberParser
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.member.common.utils.NoDoubleClickListener

/**
 * 直播参数点击监听器
 */
class LiveParamsClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        val route = Router.buildRoute("/friend/live")
        val bean = LiveParamsBean().apply {
            // The PK room id is parsed to an integer; with no current room, PK room or id, room_id
            // stays null.
            room_id = DranoLorState.getCurrentRoom()?.pk_room?.id?.let { NumberParser.parseInt(it) }
            n_type = 1
            come_from = "pk_room"
            refer_room_id = DranoLorState.getCurrentRoom()?.id
        }
        route.callFactory("live_params", bean).build()
    }
}
