/*
 * Reports false to a Boolean callback when the request fails with a Throwable. The call and the
 * throwable are ignored.
 */
package app.api.callback

import retrofit2.Call
import com.daltavia.core.common.api.ResponseBaseBean

class ErrorFalseCallbackA(
    private val callback: (Boolean) -> Unit
) : (Call<ResponseBaseBean<Any?>>, Throwable?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Any?>>, throwable: Throwable?) {
        callback(false)
    }
}
