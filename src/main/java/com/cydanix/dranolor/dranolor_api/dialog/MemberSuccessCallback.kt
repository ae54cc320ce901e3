/*
 * Handles a successful member response by passing the member, possibly null, straight to the
 * callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class MemberSuccessCallback(private val callback: (Member?) -> Unit) : Function2<Call<ResponseBaseBean<Member>>, Member?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Member>>, member: Member?) {
        // Nothing is stored on a dialog here.
        callback.invoke(member)
    }
}
