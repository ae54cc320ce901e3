package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall
class InviteCallSuccess(
    val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<Any>>, Any?) -> Unit {
    /**
     * Passes the untyped response body through to the caller as received.
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, any: Any?) {
        callback?.invoke(true, any)
    }
}
