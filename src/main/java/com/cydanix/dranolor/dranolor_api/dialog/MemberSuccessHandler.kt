/*
 * Forwards the Member from a successful response straight to the callback, even when it is null.
 * invoke hands off to a private helper that ignores the call.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class MemberSuccessHandler(private val callback: (data: Member?) -> Unit) :
    Function2<Call<ResponseBaseBean<Member>>, Member?, Unit> {
    private fun handleMember(call: Call<ResponseBaseBean<Member>>, result: Member?) {
        callback(result)
    }

    override fun invoke(call: Call<ResponseBaseBean<Member>>, result: Member?) {
        handleMember(call, result)
    }
}
