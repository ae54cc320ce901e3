/*
 * Handles an error result of the playmate relation request by reporting failure to the optional
 * callback as false with no relation; the ApiResult itself is ignored.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

class PlaymateRelationErrorCallback(
    private val callback: ((Boolean, MemberPlaymateRelation?) -> Unit)?
) : Function2<ApiCall<ResponseBaseBean<MemberPlaymateRelation?>>, ApiResult?, Unit> {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<MemberPlaymateRelation?>>,
        error: ApiResult?
    ) {
        callback?.invoke(false, null)
    }
}
