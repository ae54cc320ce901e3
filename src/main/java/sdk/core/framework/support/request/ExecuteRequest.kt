package sdk.core.framework.support.request

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sdk.core.base.network.api.builder.ApiCallBuilder

/** Sends the request; init sets its handlers first, and they get the reply or the failure. */
fun <T> Call<T>.executeRequest(init: (ApiCallBuilder<T>) -> Unit) {
    val builder = ApiCallBuilder<T>()
    init(builder)
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            builder.responseHandler?.invoke(call, response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            builder.failureHandler?.invoke(call, t)
        }
    })
}
