/*
 * Attaches success, error and failure handlers to one request, all feeding the same (Boolean,
 * Int?) callback; the ApiResult handler goes to onError and the Throwable handler to onFailure.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import app.common.request.ResponseCallbacks

internal class HistoryFamilyRequest(val callback: (Boolean, Int?) -> Unit) : (ResponseCallbacks<HistoryFamilyData?>) -> Unit {


    override fun invoke(responseCallbacks : ResponseCallbacks<HistoryFamilyData?>) {
        responseCallbacks.onSuccess(HistoryFamilySuccessCallback(callback))
        responseCallbacks.onError(HistoryFamilyFailureCallback(callback))
        responseCallbacks.onFailure(HistoryFamilyErrorCallback(callback))
    }
}
