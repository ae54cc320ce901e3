/*
 * Sets up a member request by registering the shown success, failure and API-error handlers, all
 * sharing one callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common.request.ResponseCallbacks
import com.cydanix.core.common.data.member.Member

internal class MemberRequestCallback(private val callback: (Member?) -> Unit) : Function1<ResponseCallbacks<Member>, Unit> {
    override fun invoke(request: ResponseCallbacks<Member>) {
        request.setOnSuccess(MemberSuccessCallback(callback))
        request.setOnFailure(MemberFailureCallback(callback))
        // Error and failure always pass null. Success passes the member, which may itself be null.
        request.setOnError(MemberApiErrorCallback(callback))
    }
}
