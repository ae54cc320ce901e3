/*
 * Registered by HistoryFamilyRequest as the onFailure handler; it reports false with a null tick
 * time, ignoring the call and the throwable.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.daltavia.core.common.api.ResponseBaseBean
import api.ApiCall

internal class HistoryFamilyErrorCallback(val callback: (Boolean, Int?) -> Unit) : (ApiCall<ResponseBaseBean<HistoryFamilyData?>>, Throwable?) -> Unit {


    override fun invoke(call : ApiCall<ResponseBaseBean<HistoryFamilyData?>>, e : Throwable?) {
        callback(false, null)
    }


}
