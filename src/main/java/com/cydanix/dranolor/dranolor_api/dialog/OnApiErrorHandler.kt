/*
 * API-error callback for a member request that reports the error to the caller as a null member,
 * ignoring the call and the ApiResult.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import retrofit2.Call
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class OnApiErrorHandler(private val callback: (Member?) -> Unit) :
    Function2<Call<ResponseBaseBean<Member>>, ApiResult?, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<Member>>, p2: ApiResult?) {
        callback(null)
    }
}
