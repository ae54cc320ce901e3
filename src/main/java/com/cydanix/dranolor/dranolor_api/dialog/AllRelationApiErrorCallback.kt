package com.cydanix.dranolor.dranolor_api.dialog

import retrofit2.Call
import com.cydanix.core.common.data.ralrirel.AllRelation
import com.cydanix.core.common.data.ralrirel.AllRelationWrapper
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

class AllRelationApiErrorCallback(private val onResult: (AllRelation?) -> Unit): (Call<ResponseBaseBean<AllRelationWrapper>>,ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<AllRelationWrapper>>, result: ApiResult?) {
        // Failures report null, so callers cannot tell them from a success without relation_ship.
        onResult(null)
    }
}
