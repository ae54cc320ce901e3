/*
 * Response callback for untyped results whose error, failure and success handlers all do nothing,
 * so a request can be sent without reacting to its outcome.
 */
package com.cydanix.tourist.home

import app.common.request.ResponseCallback
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class ApiResultCallback : ResponseCallback<Any>() {
    override fun onError(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
    }

    override fun onFail(call: Call<ResponseBaseBean<Any>>, throwable: Throwable) {
    }

    override fun onSuccess(call: Call<ResponseBaseBean<Any>>, body: Any?) {
    }
}
