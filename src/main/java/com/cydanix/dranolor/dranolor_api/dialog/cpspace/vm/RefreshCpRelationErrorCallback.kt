/*
 * Error handler for the CP relation refresh: given the call and an optional ApiResult, it does
 * nothing, so the ViewModel's relation data is not updated on an API error.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.live.CPSpaceCatCPRelation
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 刷新CP关系请求错误回调
 */
object RefreshCpRelationErrorCallback : (Call<ResponseBaseBean<CPSpaceCatCPRelation>>, ApiResult?) -> Unit {
    override fun invoke(
        apiCall: Call<ResponseBaseBean<CPSpaceCatCPRelation>>,
        error: ApiResult?,
    ) {
        // 无操作
    }
}
