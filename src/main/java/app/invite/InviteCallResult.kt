package app.invite

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call as ApiCall
class InviteCallResult(
    val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
    /**
     * Reports the ApiResult as the failure payload, without logging or tracking.
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, result: ApiResult?) {
        callback?.invoke(false, result)
    }
}
