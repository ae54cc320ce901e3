/*
 * Response callback whose success, API-error and failure hooks all return Unit, so any call that
 * uses it drops the response body, the error result and the throwable.
 */
package com.cydanix.msg.msg_api.conversation

import retrofit2.Call
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.common.request.ResponseCallback

/** 对话回调 */
class ConversationCallback : ResponseCallback<Any>() {
    override fun onSuccess(call: Call<ResponseBaseBean<Any>>, body: Any?) = Unit
    override fun onError(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) = Unit
    override fun onFail(call: Call<ResponseBaseBean<Any>>, t: Throwable) = Unit
}
