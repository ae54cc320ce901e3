/*
 * Records a cp mic-state change that carries the formatted elapsed room time, then routes to the
 * friend live page for the room in the message's room field, tagged as coming from find-cp.
 */
package dranolor.room

import app.router.config.Router
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

/**
 * Opens the friend live room carried by [msg] from the find-cp entry.
 */
class FindCpRoomOpener(
    private val manager: DranoLorManager,
    private val msg: DranoLorRoomMsg?,
) : Function0<Unit> {
    override fun invoke() {
        manager.updateMicStateOf("cp", "to_tri", manager.formatDuration(manager.roomStartTime))
        Router.buildRoute("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                room_id = msg?.room?.id?.toIntOrNull()
                n_type = 1
                room_type = msg?.room?.room_type
                enter_type = "from_find_cp"
                come_from = "to_3rd_room"
                // Mode is only assigned when the message carries one, so LiveParamsBean keeps its
                // own default otherwise.
                msg?.room?.mode?.let { mode = msg?.room?.mode }
            }).build()
    }
}
