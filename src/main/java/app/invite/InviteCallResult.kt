/*
 * Reports an API-level error on an invite call as false plus the ApiResult, and is skipped when no
 * callback was given.
 */
package app.invite

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class InviteCallResult(
    val callback: ((Boolean, Any?) -> Unit)?
) : (Call<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, result: ApiResult?) {
        callback?.invoke(false, result)
    }
}
