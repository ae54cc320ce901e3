package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

internal class PlaymateRelationApiErrorCallback(
    private val callback: ((Boolean?, MemberPlaymateRelation?) -> Unit)?
) : Function2<ApiCall<ResponseBaseBean<MemberPlaymateRelation>>, ApiResult?, Unit> {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<MemberPlaymateRelation>>,
        result: ApiResult?
    ) {

        // false with a null relation marks an API error, separating it from a successful call
        // whose relation is null.
        callback?.invoke(false, null)
    }
}
