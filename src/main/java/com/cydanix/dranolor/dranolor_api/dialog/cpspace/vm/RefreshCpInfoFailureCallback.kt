/*
 * Failure handler for the CP info refresh, taking the call and a possibly null Throwable; it
 * ignores both and changes no state.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 刷新CP信息请求失败回调
 */
object RefreshCpInfoFailureCallback : (Call<ResponseBaseBean<List<Member>>>, Throwable?) -> Unit {
    override fun invoke(
        apiCall: Call<ResponseBaseBean<List<Member>>>,
        error: Throwable?,
    ) {
        // 无操作
    }
}
