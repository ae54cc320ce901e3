/*
 * Opens the friend live route with n_type 1 for the fragment's backRoomId, read when invoked
 * rather than when the action is built.
 */
package com.cydanix.dranolor.dranolor_api

import router.Router
import com.cydanix.core.common.data.live.LiveParamsBean

class ReopenDranoLorRoomAction(private val fragment: PublicLiveFragment) : () -> Unit {
    override fun invoke() {
        Router.buildRoute("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                room_id = fragment.backRoomId
                n_type = 1
            })
            .build()
    }
}
