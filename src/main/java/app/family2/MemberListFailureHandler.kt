/*
 * Reports a transport failure on the member list request, which MemberListRequest registers
 * through onFailure, as callback(false, null).
 */
package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.MemberListWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class MemberListFailureHandler(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<MemberListWrapper>>, Throwable?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<MemberListWrapper>>,
        e: Throwable?,
    ) {
        // The Throwable is neither passed on nor logged here.
        callback(false, null)
    }
}
