/*
 * Reports a successful ban-mic response by passing true and the response data to the optional
 * callback, which is skipped when null.
 */
package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class BanMicSuccess(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<Call<ResponseBaseBean<Any>>, Any?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) {
        callback?.invoke(true, data)
    }
}
