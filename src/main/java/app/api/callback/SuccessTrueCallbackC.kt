/*
 * Reports true to a Boolean callback on success, ignoring the call and the response data, even
 * when the data is null.
 */
package app.api.callback

import retrofit2.Call
import com.daltavia.core.common.api.ResponseBaseBean

class SuccessTrueCallbackC(
    private val callback: (Boolean) -> Unit
) : (Call<ResponseBaseBean<Any?>>, Any?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<Any?>>, data: Any?) {
        callback(true)
    }
}
