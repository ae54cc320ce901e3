/*
 * Works like SilentApiRequest but installs EmptyApiResultCallbackAlt as the success handler. No
 * other callback is touched.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.common.request.ResponseCallbacks
import com.daltavia.core.common.api.ApiResult

object SilentApiRequestAlt : Function1<ResponseCallbacks<ApiResult>, Unit> {

    override fun invoke(callbacks: ResponseCallbacks<ApiResult>) {
        callbacks.onSuccess = EmptyApiResultCallbackAlt
    }
}
