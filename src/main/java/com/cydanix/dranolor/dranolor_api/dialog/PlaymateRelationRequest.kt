/*
 * Prepares a playmate relation request by attaching success, API error and failure handlers. All
 * three share the same optional (success, relation) callback, so the caller gets every outcome
 * through a single function; a failure reports (false, null).
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common.request.ResponseCallbacks
import com.cydanix.core.common.data.member.MemberPlaymateRelation

internal class PlaymateRelationRequest(
    private val callback: ((Boolean, MemberPlaymateRelation?) -> Unit)?
) : Function1<ResponseCallbacks<MemberPlaymateRelation>, Unit> {
    override fun invoke(request: ResponseCallbacks<MemberPlaymateRelation>) {
        request.setOnSuccess(PlaymateRelationSuccessCallback(callback))
        request.setOnError(PlaymateRelationApiErrorCallback(callback))
        request.setOnFailure(PlaymateRelationFailureCallback(callback))
    }
}
