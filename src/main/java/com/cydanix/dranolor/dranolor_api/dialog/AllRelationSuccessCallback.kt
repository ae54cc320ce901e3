/*
 * Unwraps a successful all-relation response and hands its relation_ship field to the result
 * callback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import retrofit2.Call
import com.cydanix.core.common.data.ralrirel.AllRelation
import com.cydanix.core.common.data.ralrirel.AllRelationWrapper
import com.daltavia.core.common.api.ResponseBaseBean

/**
 * 亲密关系接口回调
 */
class AllRelationSuccessCallback(private val onResult: (AllRelation?) -> Unit): (Call<ResponseBaseBean<AllRelationWrapper>>,AllRelationWrapper?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<AllRelationWrapper>>, value: AllRelationWrapper?) {
        // A null wrapper gives null, the same value the failure callback sends, so callers handle
        // one nullable result.
        onResult(value?.relation_ship)
    }
}
