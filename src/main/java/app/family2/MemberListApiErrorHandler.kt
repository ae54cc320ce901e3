/*
 * Converts an API error on the member list request, which MemberListRequest registers through
 * onError, into callback(false, null).
 */
package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.MemberListWrapper
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class MemberListApiErrorHandler(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<MemberListWrapper>>, ApiResult?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<MemberListWrapper>>,
        result: ApiResult?,
    ) {
        // The ApiResult is dropped, so the caller cannot tell this apart from a transport failure.
        callback(false, null)
    }
}
