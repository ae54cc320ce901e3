package app.api.callback

import app.common.network.ApiCall
import com.daltavia.core.common.api.ResponseBaseBean

class ErrorFalseCallbackA(
    private val callback: (Boolean?) -> Unit
) : (ApiCall<ResponseBaseBean<Any?>>, Throwable?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, throwable: Throwable?) {
        // Transport failure reports false; the throwable is dropped unread.
        callback(false)
    }
}
