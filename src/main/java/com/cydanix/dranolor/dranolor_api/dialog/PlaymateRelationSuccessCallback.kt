package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

internal class PlaymateRelationSuccessCallback(
    private val callback: ((Boolean?, MemberPlaymateRelation?) -> Unit)?
) : Function2<ApiCall<ResponseBaseBean<MemberPlaymateRelation>>, MemberPlaymateRelation?, Unit> {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<MemberPlaymateRelation>>,
        bean: MemberPlaymateRelation?
    ) {
        // true marks a successful response even when bean is null; with no callback the result is
        // dropped.
        callback?.invoke(true, bean)
    }
}
