/*
 * Wraps a Retrofit call that returns ResponseWrapper<T>. Callers enqueue it with a block that
 * registers response and failure handlers on a Callback.
 */
package app.network.adapter

import com.daltavia.base.network.legacy.bean.ResponseWrapper
import retrofit2.Call

abstract class AbstractCall<T>(val call: Call<ResponseWrapper<T>>) {
    abstract fun enqueue(cb: (Callback<T>.() -> Unit))

    interface Callback<T> {
        fun onResponse(init: (Boolean, ApiResponse<T>) -> Unit)

        fun onFailure(init: (Throwable) -> Unit)
    }
}
