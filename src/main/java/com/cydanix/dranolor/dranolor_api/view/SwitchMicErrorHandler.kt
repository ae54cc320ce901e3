/*
 * Reports a failed switchMic ApiResult through the view's sensorApiEvent, marked unsuccessful,
 * with the result's error text.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.dranolor.state.DranoLorState
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

class SwitchMicErrorHandler(
    private val view: PublicLiveHeartQuickMatchView
) : Function2<ApiCall<ResponseBaseBean<String>>, ApiResult?, Unit> {

    override fun invoke(
        call: ApiCall<ResponseBaseBean<String>>,
        result: ApiResult?
    ) {
        // A missing room or result becomes an empty string instead of null, so the event is still
        // sent.
        val roomId = DranoLorState.getCurrentRoom()?.id.orEmpty()
        view.sensorApiEvent(
            roomId,
            "switchMic",
            false,
            result?.error.orEmpty(),
            "targetId:self,type:0"
        )
    }
}
