/*
 * Routes a request's three outcome hooks into one callback: success passes true with the bean, and
 * error and failure pass false with null.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_common.bean.MsgAbConfigBean
import app.common.request.ResponseCallbacks

class MsgAbConfigRequestBuilder(
    private val callback: (isSuccess: Boolean, data: MsgAbConfigBean?) -> Unit
) : Function1<ResponseCallbacks<MsgAbConfigBean>, Unit> {
    override fun invoke(request: ResponseCallbacks<MsgAbConfigBean>) {
        request.setOnSuccess { call, bean ->
            callback.invoke(true, bean)
        }
        // The caller is not told whether an error or a failure occurred.
        request.setOnError { call, result ->
            callback.invoke(false, null)
        }
        request.setOnFailure { call, t ->
            callback.invoke(false, null)
        }
    }
}
