/*
 * Handles an API error on the family task status request by reporting false with null, so the
 * callback never sees the ApiResult, and nothing is logged.
 */
package app.invite

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTaskStatus
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
class StatusApiError(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<Call<ResponseBaseBean<FamilyTaskStatus>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<FamilyTaskStatus>>, result: ApiResult?) {
        callback?.invoke(false, null)
    }
}
