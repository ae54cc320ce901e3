/*
 * Success handler for room creation. It builds the /live/create route with live params that mark a
 * room the user created from this dialog, then dismisses the dialog; the call and the returned
 * room are not read.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import router.Router

/**
 * 创建房间成功
 */
class RoomCreateCallback(private val dialog: PublicLiveCreateRoomDialog) :
    (Call<ResponseBaseBean<DranoLorRoom>>, DranoLorRoom?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<DranoLorRoom>>, room: DranoLorRoom?) {
        // The route carries n_type 1, room_type 20001 and enter_type self_create_dialog, and the
        // result of build is not kept.
        Router.buildRoute("/live/create")
            .addParameter("live_params", LiveParamsBean().apply {
                n_type = 1
                room_type = 20001
                enter_type = "self_create_dialog"
            })
            .build()
        // Dismissing with state loss allowed does not throw if the response arrives after the
        // state was saved.
        dialog.dismissAllowingStateLoss()
    }
}
