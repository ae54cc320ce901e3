/*
 * Lets callers configure a CallResultHandler in a block, then enqueues the Retrofit call
 * asynchronously and forwards each callback to the stored response or failure lambda, skipping any
 * left unset.
 */
package app.network.call

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
fun <T> Call<T>.enqueue(init: CallResultHandler<T>.() -> Unit) {
    val callResultHandler = CallResultHandler<T>().apply(init)
    enqueue(object : Callback<T> {
        override fun onFailure(
            call: Call<T>,
            t: Throwable,
        ) {
            callResultHandler.failureHandler?.invoke(call, t)
        }

        override fun onResponse(
            call: Call<T>,
            response: Response<T>,
        ) {
            callResultHandler.responseHandler?.invoke(call, response)
        }
    })
}
