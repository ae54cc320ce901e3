/*
 * Handles an API-level error for a crash-record list request by reporting failure, with no list,
 * to a two-argument callback.
 */
package member.wallet.request

import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBeanList
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class CrashRecordApiError(
    val callback: Function2<Boolean, List<CrashRecordBean>?, Unit>,
) : Function2<Call<ResponseBaseBean<CrashRecordBeanList>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<CrashRecordBeanList>>, result: ApiResult?) {

        // The ApiResult is not inspected, so every API error looks the same to the caller: (false,
        // null).
        callback.invoke(false, null)
    }
}
