package app.net

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The handlers of one asynchronous call; either may be left unset. */
class AsyncCallbacks<T> {
    internal var responseHandler: ((Call<T>, Response<T>) -> Unit)? = null
    internal var failureHandler: ((Call<T>, Throwable?) -> Unit)? = null

    fun onResponse(handler: (call: Call<T>, response: Response<T>) -> Unit) {
        responseHandler = handler
    }

    fun onFailure(handler: (call: Call<T>, e: Throwable?) -> Unit) {
        failureHandler = handler
    }
}

/** Enqueues the call; block sets what runs on its response and on its failure. */
fun <T> Call<T>.async(block: AsyncCallbacks<T>.() -> Unit) {
    val callbacks = AsyncCallbacks<T>().apply(block)
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            callbacks.responseHandler?.invoke(call, response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            callbacks.failureHandler?.invoke(call, t)
        }
    })
}
