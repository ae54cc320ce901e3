/*
 * Builds a route to /friend/live that carries a LiveParamsBean made from the room message event's
 * room id and room type. n_type is fixed to 1 and enter_type to family_callback.
 */
package com.cydanix

import app.event2.RoomMessageEvent
import app.router.config.Router
import com.cydanix.core.common.data.live.LiveParamsBean

class OpenLiveRoomAction(
    private val event: RoomMessageEvent
) : Function0<Unit> {

    override fun invoke() {
        callOpenLiveRoom()
    }

    private fun callOpenLiveRoom() {
        val requestBuilder = Router.buildRoute("/friend/live")
        val liveBean = LiveParamsBean().also {
            it.room_id = event.roomId
            it.n_type = 1
            it.room_type = event.roomType
            it.enter_type = "family_callback"
        }
        // The chain ends with build() on the builder, and its result is not kept.
        requestBuilder.addParameter("live_params", liveBean)
            .build()
    }
}
