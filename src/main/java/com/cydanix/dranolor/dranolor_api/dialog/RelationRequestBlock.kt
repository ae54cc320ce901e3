/*
 * Configures a playmate-relation request so success, API error and network failure all report to
 * the same optional callback, as (true, relation) on success and (false, null) otherwise.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common.request.ResponseCallbacks
import com.cydanix.core.common.data.member.MemberPlaymateRelation

class RelationRequestBlock(private val callback: ((Boolean, MemberPlaymateRelation?) -> Unit)?) :
    Function1<ResponseCallbacks<MemberPlaymateRelation>, Unit> {
    override fun invoke(callbacks: ResponseCallbacks<MemberPlaymateRelation>) {
        callbacks.setOnSuccess(RelationSuccessHandler(callback))
        callbacks.setOnError(RelationApiErrorHandler(callback))
        callbacks.setOnFailure(RelationNetworkErrorHandler(callback))
    }
}
