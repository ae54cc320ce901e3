/*
 * Reports a successful switchMic call through the view's sensorApiEvent. It sends an empty error
 * and the same fixed detail string the failure handlers send.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.dranolor.state.DranoLorState
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

class SwitchMicSuccessHandler(
    private val view: PublicLiveHeartQuickMatchView
) : Function2<ApiCall<ResponseBaseBean<String>>, String?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, value: String?) {
        // invoke only forwards to onSwitchMicSuccess, which can also be called directly. The
        // response value is never used.
        onSwitchMicSuccess(call, value)
    }

    fun onSwitchMicSuccess(call: ApiCall<ResponseBaseBean<String>>, value: String?) {
        val roomId = DranoLorState.getCurrentRoom()?.id.orEmpty()
        view.sensorApiEvent(
            roomId,
            "switchMic",
            true,
            "",
            "targetId:self,type:0"
        )
    }
}
