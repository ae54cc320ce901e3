/*
 * Maps a request's success, error and failure hooks onto one callback that takes a success flag
 * and the bean.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_common.bean.AiChatSettingBean
import app.common.request.ResponseCallbacks

class AiChatSettingRequestBuilder(
    private val callback: (isSuccess: Boolean, data: AiChatSettingBean?) -> Unit
) : Function1<ResponseCallbacks<AiChatSettingBean>, Unit> {
    override fun invoke(request: ResponseCallbacks<AiChatSettingBean>) {
        request.setOnSuccess { call, bean ->
            callback.invoke(true, bean)
        }
        // Error and failure both report false with null data, so the callback cannot tell them
        // apart.
        request.setOnError { call, result ->
            callback.invoke(false, null)
        }
        request.setOnFailure { call, t ->
            callback.invoke(false, null)
        }
    }
}
