package com.cydanix.dranolor.dranolor_api.dialog

import app.common.call.ApiCall
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class RelationApiErrorHandler(private val callback: ((Boolean, MemberPlaymateRelation?) -> Unit)?) :
    Function2<ApiCall<ResponseBaseBean<MemberPlaymateRelation>>, ApiResult?, Unit> {
    override fun invoke(p1: ApiCall<ResponseBaseBean<MemberPlaymateRelation>>, apiResult: ApiResult?) {
        // API errors report false and a null relation. The ApiResult detail is not passed on.
        callback?.invoke(false, null)
    }
}
