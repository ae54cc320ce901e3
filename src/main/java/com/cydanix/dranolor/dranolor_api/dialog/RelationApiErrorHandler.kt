/*
 * API-error callback for a playmate-relation request that tells the optional callback the request
 * failed by passing false and no relation, and does nothing when no callback was given.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import retrofit2.Call
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class RelationApiErrorHandler(private val callback: ((Boolean, MemberPlaymateRelation?) -> Unit)?) :
    Function2<Call<ResponseBaseBean<MemberPlaymateRelation>>, ApiResult?, Unit> {
    override fun invoke(p1: Call<ResponseBaseBean<MemberPlaymateRelation>>, apiResult: ApiResult?) {
        callback?.invoke(false, null)
    }
}
