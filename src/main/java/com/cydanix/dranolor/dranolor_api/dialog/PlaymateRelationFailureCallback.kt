package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.api.ResponseBaseBean
import api.ApiCall

/**
 * Failure branch of the playmate relation request: always reports (false, null), drops the
 * throwable, and does nothing without a callback.
 */
internal class PlaymateRelationFailureCallback(
    private val callback: ((Boolean, MemberPlaymateRelation?) -> Unit)?
) : Function2<ApiCall<ResponseBaseBean<MemberPlaymateRelation>>, Throwable?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<MemberPlaymateRelation>>, error: Throwable?) {
        callback?.invoke(false, null)
    }
}
