package app.network.call

import app.network.api.ApiCall
import app.network.api.ApiCallback
import app.network.api.Response2

fun <T> ApiCall<T>.enqueue(init: CallResultHandler<T>.() -> Unit) {
    // init runs once, before enqueueing, so handlers must be set inside it.
    val callResultHandler = CallResultHandler<T>().apply(init)
    enqueue(object : ApiCallback<T> {
        override fun onFailure(
            call: ApiCall<T>,
            t: Throwable,
        ) {
            // With no failure handler set, the error is dropped silently.
            callResultHandler.failureHandler?.invoke(call, t)
        }

        override fun onResponse(
            call: ApiCall<T>,
            response: Response2<T>,
        ) {
            callResultHandler.responseHandler?.invoke(call, response)
        }
    })
}
