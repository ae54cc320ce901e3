/*
 * Routes to the friend live page, building live params from the message's room_arrive and marking
 * the entry as a transfer to the family room.
 */
package dranolor.room

import app.router.config.Router
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

/**
 * Opens the room that [msg] arrives at as a transfer to the family room.
 */
class FamilyRoomOpener(
    private val msg: DranoLorRoomMsg?,
) : Function0<Unit> {
    override fun invoke() {
        Router.buildRoute("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                // A missing or non-numeric id gives a null room_id instead of throwing.
                room_id = msg?.room_arrive?.id?.toIntOrNull()
                n_type = 1
                room_type = msg?.room_arrive?.room_type
                // Mode is only set when present, so the bean's default stays otherwise.
                msg?.room_arrive?.mode?.let { mode = msg?.room_arrive?.mode }
                enter_type = "transfer_to_family_room"
            }).build()
    }
}
