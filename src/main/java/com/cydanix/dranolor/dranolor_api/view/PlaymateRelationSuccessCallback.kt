/*
 * Passes a successful playmate relation result on to the optional callback as true; the relation
 * may still be null, so callers must not assume one arrived.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

class PlaymateRelationSuccessCallback(
    private val callback: ((Boolean, MemberPlaymateRelation?) -> Unit)?
) : Function2<ApiCall<ResponseBaseBean<MemberPlaymateRelation?>>, MemberPlaymateRelation?, Unit> {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<MemberPlaymateRelation?>>,
        relation: MemberPlaymateRelation?
    ) {
        callback?.invoke(true, relation)
    }
}
