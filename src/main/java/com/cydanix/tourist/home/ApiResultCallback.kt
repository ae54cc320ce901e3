package com.cydanix.tourist.home

import app.common.request.ResponseCallback
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall

/**
 * Every outcome is ignored: errors, failures and successes all end without any handling.
 */
internal class ApiResultCallback : ResponseCallback<Any>() {
    override fun onError(call: ApiCall<ResponseBaseBean<Any>>, result: ApiResult?) {
    }

    override fun onFail(call: ApiCall<ResponseBaseBean<Any>>, throwable: Throwable) {
    }

    override fun onSuccess(call: ApiCall<ResponseBaseBean<Any>>, body: Any?) {
    }
}
