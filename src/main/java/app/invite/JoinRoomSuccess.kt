package app.invite

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall
class JoinRoomSuccess(
    val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<String>>, String?) -> Unit {
    /**
     * Success with the raw String body; null passes through as is.
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, response: String?) {
        callback?.invoke(true, response)
    }
}
