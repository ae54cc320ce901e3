/*
 * Handles a thrown failure of the playmate relation request like an error: the optional callback
 * gets false and null, and the throwable is dropped.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

class PlaymateRelationFailureCallback(
    private val callback: ((Boolean, MemberPlaymateRelation?) -> Unit)?
) : Function2<ApiCall<ResponseBaseBean<MemberPlaymateRelation?>>, Throwable, Unit> {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<MemberPlaymateRelation?>>,
        throwable: Throwable
    ) {
        callback?.invoke(false, null)
    }
}
