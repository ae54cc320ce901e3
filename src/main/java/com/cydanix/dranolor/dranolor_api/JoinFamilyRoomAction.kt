/*
 * When invoked, fills a LiveParamsBean from a send-CP dialog event and builds a "/friend/live"
 * route carrying it, as a () -> Unit function object.
 */
package com.cydanix.dranolor.dranolor_api

import app.router.config.Router
import com.cydanix.core.common.data.zalvonor.ZalvonorDialogSendCpEvent
import com.cydanix.core.common.data.live.LiveParamsBean

class JoinFamilyRoomAction(private val event: ZalvonorDialogSendCpEvent) : () -> Unit {
    override fun invoke() {
        val builder = Router.buildRoute("/friend/live")
        val live = LiveParamsBean()
        live.room_id = event.room_id
        live.n_type = 1
        live.room_type = event.room_type
        // mode is copied only when the event carries one; otherwise the bean keeps its default.
        event.mode?.let { live.mode = it }
        live.enter_type = "cp_to_family_room"
        builder.addParameter("live_params", live).build()
    }
}
