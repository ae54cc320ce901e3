package com.cydanix.dranolor.dranolor_api.dialog

import app.common.call.ApiCall
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.api.ResponseBaseBean

class RelationSuccessHandler(private val callback: ((Boolean, MemberPlaymateRelation?) -> Unit)?) :
    Function2<ApiCall<ResponseBaseBean<MemberPlaymateRelation>>, MemberPlaymateRelation?, Unit> {
    override fun invoke(p1: ApiCall<ResponseBaseBean<MemberPlaymateRelation>>, response: MemberPlaymateRelation?) {
        // This reports true even when the response body is null, so callers must null-check the
        // relation.
        callback?.invoke(true, response)
    }
}
