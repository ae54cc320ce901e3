/*
 * Registered by HistoryFamilyRequest as the onError handler; it reports false with a null tick
 * time to the wrapped callback, ignoring the call and the ApiResult.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import api.ApiCall

internal class HistoryFamilyFailureCallback(val callback: (Boolean, Int?) -> Unit) : (ApiCall<ResponseBaseBean<HistoryFamilyData?>>, ApiResult?) -> Unit {


    override fun invoke(call : ApiCall<ResponseBaseBean<HistoryFamilyData?>>, result : ApiResult?) {
        callback(false, null)
    }


}
