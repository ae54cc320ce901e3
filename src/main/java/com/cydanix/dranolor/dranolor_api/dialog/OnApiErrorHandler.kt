package com.cydanix.dranolor.dranolor_api.dialog

import app.common.call.ApiCall
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class OnApiErrorHandler(private val callback: (Member?) -> Unit) :
    Function2<ApiCall<ResponseBaseBean<Member>>, ApiResult?, Unit> {
    /**
     * The error result is ignored, so any server-side error reaches the callback only as null.
     */
    override fun invoke(p1: ApiCall<ResponseBaseBean<Member>>, p2: ApiResult?) {
        callback(null)
    }
}
