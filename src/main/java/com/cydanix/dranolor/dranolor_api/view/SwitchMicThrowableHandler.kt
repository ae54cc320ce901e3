/*
 * Reports a switchMic call that failed with an exception. The throwable's toString is sent as the
 * error text.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.dranolor.state.DranoLorState
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

class SwitchMicThrowableHandler(
    private val view: PublicLiveHeartQuickMatchView
) : Function2<ApiCall<ResponseBaseBean<String>>, Throwable?, Unit> {

    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, e: Throwable?) {
        val roomId = DranoLorState.getCurrentRoom()?.id.orEmpty()
        // Calling toString on a null throwable yields the text "null" instead of throwing.
        view.sensorApiEvent(
            roomId,
            "switchMic",
            false,
            e.toString(),
            "targetId:self,type:0"
        )
    }
}
