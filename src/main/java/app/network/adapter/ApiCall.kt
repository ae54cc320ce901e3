/*
 * Runs a wrapped Retrofit call asynchronously and delivers the results to handlers registered in a
 * block. enqueue applies the block to a CallbackBuilder, copies the captured handlers into a
 * CallbackAdapter and passes that adapter to Retrofit. On a response, parseResponse turns the body
 * or error body into an ApiResponse. The response handler then gets a success flag together with
 * that ApiResponse.
 */
package app.network.adapter

import app.util7.JsonUtils
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Response

class ApiCall<T>(call: Call<ResponseWrapper<T>>) : AbstractCall<T>(call = call) {

    override fun enqueue(cb: (Callback<T>.() -> Unit)) =
        CallbackBuilder<T>()
            .apply(cb)
            .let { CallbackAdapter(responseCallback = it.responseCallback, failureCallback = it.failureCallback) }
            .let(call::enqueue)

    inner class CallbackAdapter(
        val responseCallback: (Boolean.(ApiResponse<T>) -> Unit)?,
        val failureCallback: ((Throwable) -> Unit)?,
    ) : retrofit2.Callback<ResponseWrapper<T>> {
        override fun onFailure(call: Call<ResponseWrapper<T>>, t: Throwable) {
            failureCallback?.invoke(t)
        }

        override fun onResponse(call: Call<ResponseWrapper<T>>, response: Response<ResponseWrapper<T>>) {
            val isSuccessful = response.isSuccessful()
            val apiResponse = response.parseResponse()
            // Success needs both an HTTP 2xx status and a wrapper code of 0. For example, HTTP 200
            // with code 1001 reports false.
            responseCallback?.invoke(isSuccessful && apiResponse.code == 0, apiResponse)
        }
    }

    fun <R> Response<ResponseWrapper<R>>.parseResponse(): ApiResponse<R> {
        // Non-2xx replies are parsed from the error body into the same wrapper type, so the
        // server's code and error message still reach the handler.
        val responseWrapper = if (isSuccessful()) body() else {
            JsonUtils.fromJson<ResponseWrapper<R>>(errorBody()?.string(), TypeHolder<R>().type)
        }

        return ApiResponse(
            httpCode = code(),
            code = responseWrapper?.code ?: 0,
            error = responseWrapper?.error,
            data = responseWrapper?.data,
            raw = this,
        )
    }

    class CallbackBuilder<T> : Callback<T> {
        var responseCallback: (Boolean.(ApiResponse<T>) -> Unit)? = null
        var failureCallback: ((Throwable) -> Unit)? = null

        /**
         * Each call replaces the earlier handler, so only the last handler registered in the block
         * runs.
         */
        override fun onResponse(init: (Boolean, ApiResponse<T>) -> Unit) {
            this.responseCallback = init
        }

        override fun onFailure(init: (Throwable) -> Unit) {
            this.failureCallback = init
        }
    }

    class TypeHolder<R> : TypeToken<ResponseWrapper<R>>()
}
