/*
 * Network-failure callback for a member request: any throwable, including null, reaches the caller
 * only as a null member.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import retrofit2.Call
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ResponseBaseBean

class OnNetworkErrorHandler(private val callback: (Member?) -> Unit) :
    Function2<Call<ResponseBaseBean<Member>>, Throwable?, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<Member>>, p2: Throwable?) {
        callback(null)
    }
}
