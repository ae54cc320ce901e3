/*
 * Handles a failed assist request by reporting the dialog's click event as unsuccessful, whatever
 * error result arrives.
 */
package com.cydanix.dranolor.dranolor_api.view.baojun

import com.cydanix.dranolor.dranolor_api.bean.peldetia.AssistResultInfo
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import kotlin.jvm.internal.Ref
import retrofit2.Call

/**
 * 助力失败回调
 */
class AssistFailureCallback(private val dialog: PublicLiveBaojunBottomDialog, private val eventName: Ref.ObjectRef<String>) : Function2<Call<ResponseBaseBean<AssistResultInfo>>, ApiResult?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<AssistResultInfo>>, result: ApiResult?) {
        // The name is read from the shared Ref only when the callback runs, so the value set there
        // last is the one reported.
        dialog.sensorsMutualClickEvent(eventName.element, false)
    }
}
