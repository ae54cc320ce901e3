package app.api.callback

import app.common.network.ApiCall
import com.daltavia.core.common.api.ResponseBaseBean

class ErrorFalseCallbackB(
    private val callback: (Boolean?) -> Unit
) : (ApiCall<ResponseBaseBean<Any?>>, Throwable?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, throwable: Throwable?) {
        // Any failure reports false and the throwable goes unused.
        callback(false)
    }
}
