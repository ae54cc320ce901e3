/*
 * Passes true and the untyped response payload to the optional callback after a successful invite
 * call.
 */
package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class InviteCallSuccess(
    val callback: ((Boolean, Any?) -> Unit)?
) : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, any: Any?) {
        callback?.invoke(true, any)
    }
}
