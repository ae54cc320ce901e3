/*
 * Handles an API error on the member request by passing null to the caller's callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class MemberApiErrorCallback(private val callback: (Member?) -> Unit) : Function2<Call<ResponseBaseBean<Member>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Member>>, result: ApiResult?) {
        // The ApiResult is dropped, so the caller gets no error details.
        callback.invoke(null)
    }
}
