/*
 * Failure handler for the CP relation refresh, taking the call and a possibly null Throwable; both
 * are ignored and no state changes.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.live.CPSpaceCatCPRelation
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 刷新CP关系请求失败回调
 */
object RefreshCpRelationFailureCallback : (Call<ResponseBaseBean<CPSpaceCatCPRelation>>, Throwable?) -> Unit {
    override fun invoke(
        apiCall: Call<ResponseBaseBean<CPSpaceCatCPRelation>>,
        error: Throwable?,
    ) {
        // 无操作
    }
}
