package com.cydanix.zalvonor

import com.cydanix.core.common.data.zalvonor.FirstPaidStatusChangeFlowEvent
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import app.event.bus.FlowEventBus
import result.LiveResult

internal class FirstPayStatusSuccessHandler(
    private val liveResult: LiveResult<FirstPayStatusBean>
) : (Call<ResponseBaseBean<FirstPayStatusBean>>, FirstPayStatusBean?) -> Unit {

    // Stores the status, returns it (or an empty one) and broadcasts the change
    private fun onSuccess(call: Call<ResponseBaseBean<FirstPayStatusBean>>, bean: FirstPayStatusBean?) {
        ZalvonorModule.firstPayStatus = bean
        // A null response still posts a default-built status, so the observer always gets a value.
        liveResult.post(bean ?: FirstPayStatusBean())
        // The event carries what ZalvonorModule returns after the store, which may differ from the
        // default posted for a null response.
        FlowEventBus.offer(FirstPaidStatusChangeFlowEvent(ZalvonorModule.firstPayStatus))
    }

    override fun invoke(call: Call<ResponseBaseBean<FirstPayStatusBean>>, status: FirstPayStatusBean?) {
        onSuccess(call, status)
    }
}
