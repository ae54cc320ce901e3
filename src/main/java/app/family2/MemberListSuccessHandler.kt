/*
 * Forwards a successful member list response to the shared callback as (true, wrapper), registered
 * through MemberListRequest's onSuccess.
 */
package app.family2

import com.cydanix.dranolor.dranolor_api.family.bean.MemberListWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class MemberListSuccessHandler(
    val callback: Function2<in Boolean, Any?, Unit>,
) : Function2<Call<ResponseBaseBean<MemberListWrapper>>, MemberListWrapper?, Unit> {

    /**
     * Does the forwarding. A null wrapper passes through unchanged, so callers must check the data
     * even when the flag is true.
     */
    fun lambdaOnSuccess(
        call: Call<ResponseBaseBean<MemberListWrapper>>,
        wrapper: MemberListWrapper?,
    ) {
        callback(true, wrapper)
    }

    override fun invoke(
        call: Call<ResponseBaseBean<MemberListWrapper>>,
        wrapper: MemberListWrapper?,
    ) {
        // invoke only delegates to lambdaOnSuccess.
        lambdaOnSuccess(call, wrapper)
    }
}
