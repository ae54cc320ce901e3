/*
 * Sets the request's success callback to EmptyApiResultCallback, so a successful result is
 * ignored. Other callbacks are untouched.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.common.request.ResponseCallbacks
import com.daltavia.core.common.api.ApiResult

object SilentApiRequest : Function1<ResponseCallbacks<ApiResult>, Unit> {

    override fun invoke(callbacks: ResponseCallbacks<ApiResult>) {
        callbacks.onSuccess = EmptyApiResultCallback
    }
}
