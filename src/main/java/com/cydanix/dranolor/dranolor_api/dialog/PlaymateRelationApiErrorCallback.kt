/*
 * Handles an API error on the playmate relation request by reporting false with a null relation.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class PlaymateRelationApiErrorCallback(
    private val callback: ((Boolean, MemberPlaymateRelation?) -> Unit)?
) : Function2<Call<ResponseBaseBean<MemberPlaymateRelation>>, ApiResult?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<MemberPlaymateRelation>>,
        result: ApiResult?
    ) {

        // The safe call does nothing when no callback was supplied. The false flag lets the caller
        // tell an error from a success that carries a null relation.
        callback?.invoke(false, null)
    }
}
