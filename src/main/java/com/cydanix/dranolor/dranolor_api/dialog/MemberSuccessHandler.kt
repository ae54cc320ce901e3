package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ResponseBaseBean
import oOoOoo0.o0OO0O0_2

class MemberSuccessHandler(private val callback: (data: Member?) -> Unit) :
    Function2<o0OO0O0_2<ResponseBaseBean<Member>>, Member?, Unit> {
    private fun handleMember(call: o0OO0O0_2<ResponseBaseBean<Member>>, result: Member?) {
        // The result is passed through unchanged, null included. The call argument is never used.
        callback(result)
    }

    override fun invoke(call: o0OO0O0_2<ResponseBaseBean<Member>>, result: Member?) {
        handleMember(call, result)
    }
}
