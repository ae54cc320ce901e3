/*
 * Error handler for the CP info refresh, taking the call and an optional ApiResult.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 刷新CP信息请求错误回调
 */
object RefreshCpInfoErrorCallback : (Call<ResponseBaseBean<List<Member>>>, ApiResult?) -> Unit {
    /**
     * Both arguments are ignored, a null error included, and no state is touched.
     */
    override fun invoke(
        apiCall: Call<ResponseBaseBean<List<Member>>>,
        error: ApiResult?,
    ) {
        // 无操作
    }
}
