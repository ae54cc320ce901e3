package app.api.callback

import app.common.network.ApiCall
import com.daltavia.core.common.api.ResponseBaseBean

class ErrorFalseCallbackC(
    private val callback: (Boolean?) -> Unit
) : (ApiCall<ResponseBaseBean<Any?>>, Throwable?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, throwable: Throwable?) {
        // Failures report false; the throwable is not passed on.
        callback(false)
    }
}
