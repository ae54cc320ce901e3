/*
 * Handles a failed member call by dropping the Throwable and passing null.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class MemberFailureCallback(private val callback: (Member?) -> Unit) : Function2<Call<ResponseBaseBean<Member>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<Member>>, e: Throwable?) {
        // The API-error path gives the same null.
        callback.invoke(null)
    }
}
