/*
 * Configures a member request so success goes to MemberSuccessHandler and both network failure and
 * API error reach the same callback as a null member.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common.request.ResponseCallbacks
import com.cydanix.core.common.data.member.Member

class RequestMemberBlock(private val callback: (Member?) -> Unit) : Function1<ResponseCallbacks<Member>, Unit> {
    override fun invoke(callbacks: ResponseCallbacks<Member>) {
        callbacks.setOnSuccess(MemberSuccessHandler(callback))
        callbacks.setOnFailure(OnNetworkErrorHandler(callback))
        callbacks.setOnError(OnApiErrorHandler(callback))
    }
}
