/*
 * Wires one optional result callback into all three outcomes of a playmate relation request, so
 * the caller sees true with the relation on success and false with null otherwise.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.common.request.ResponseCallbacks
import com.cydanix.core.common.data.member.MemberPlaymateRelation

class PlaymateRelationRequest(
    private val callback: ((Boolean, MemberPlaymateRelation?) -> Unit)?
) : Function1<ResponseCallbacks<MemberPlaymateRelation?>, Unit> {
    override fun invoke(request: ResponseCallbacks<MemberPlaymateRelation?>) {
        request.onSuccess = PlaymateRelationSuccessCallback(callback)
        request.onError = PlaymateRelationErrorCallback(callback)
        request.onFailure = PlaymateRelationFailureCallback(callback)
    }
}
