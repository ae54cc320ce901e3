package com.cydanix.dranolor.dranolor_api.dialog

import app.common.call.ApiCall
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.api.ResponseBaseBean

class RelationNetworkErrorHandler(private val callback: ((Boolean, MemberPlaymateRelation?) -> Unit)?) :
    Function2<ApiCall<ResponseBaseBean<MemberPlaymateRelation>>, Throwable?, Unit> {
    override fun invoke(p1: ApiCall<ResponseBaseBean<MemberPlaymateRelation>>, throwable: Throwable?) {
        // To the caller, network failures look the same as API errors: false with no relation.
        callback?.invoke(false, null)
    }
}
