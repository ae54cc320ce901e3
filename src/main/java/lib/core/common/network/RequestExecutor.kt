package lib.core.common.network

import app.common3.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs a Retrofit call (none when it is null) and hands the raw response or failure to the callbacks set in the block.
 * With showError, a failure also shows its message.
 */
object RequestExecutor {

    class Callbacks<T> {
        internal var response: ((Call<T>, Response<T>) -> Unit)? = null
        internal var failure: ((Call<T>, Throwable) -> Unit)? = null

        fun onResponse(block: (Call<T>, Response<T>) -> Unit) {
            response = block
        }

        fun onFailure(block: (Call<T>, Throwable) -> Unit) {
            failure = block
        }
    }

    @JvmStatic
    fun <T> request(call: Call<T>?, showError: Boolean = true, block: Callbacks<T>.() -> Unit) {
        call ?: return
        val callbacks = Callbacks<T>().apply(block)
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callbacks.response?.invoke(call, response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                if (showError) ToastUtils.showToast(t.message)
                callbacks.failure?.invoke(call, t)
            }
        })
    }
}
