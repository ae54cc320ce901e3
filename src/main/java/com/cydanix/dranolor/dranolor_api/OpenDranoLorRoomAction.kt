/*
 * Opens the friend live route with n_type 1 for the fragment's backRoomId, which is read at the
 * moment of the call.
 */
package com.cydanix.dranolor.dranolor_api

import router.Router
import com.cydanix.core.common.data.live.LiveParamsBean

class OpenDranoLorRoomAction(private val fragment: PublicLiveFragment) : () -> Unit {
    override fun invoke() {
        Router
            .buildRoute("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                room_id = fragment.backRoomId
                n_type = 1
            })
            .build()
    }
}
