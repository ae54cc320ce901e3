/*
 * Forwards a successful mic-state response to the optional callback as true plus the raw data,
 * with nothing logged or tracked.
 */
package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class MicStateSuccess(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<Call<ResponseBaseBean<Any>>, Any?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, data: Any?) {
        callback?.invoke(true, data)
    }
}
