/*
 * Turns a successful family-history response into the shared two-argument callback. The flag is
 * true only when the result has no auth creation timestamp, and the accumulated tick time is
 * passed through as is.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

class FamilyAuthSuccessHandler(private val callback: (state: Boolean, accumulated_tick_time: Int?) -> Unit) :
    Function2<Call<ResponseBaseBean<HistoryFamilyData>>, HistoryFamilyData?, Unit> {

    /**
     * handleAuthResult 方法：处理成功的响应结果。
     *
     * @param call 请求调用的 API 实例
     * @param result 请求的返回数据
     */
    private fun handleAuthResult(
        call: Call<ResponseBaseBean<HistoryFamilyData>>,
        result: HistoryFamilyData?
    ) {
        // created_timestamp 为空或为 0 时状态为 true
        val status = (result?.auth_data?.created_timestamp == null) || (result?.auth_data?.created_timestamp == 0L)
        // A null result gives (true, null), a timestamp of 0 also gives true, and a timestamp of 5
        // gives false.
        callback(status, result?.accumulated_tick_time_in_second)
    }

    override fun invoke(
        call: Call<ResponseBaseBean<HistoryFamilyData>>,
        result: HistoryFamilyData?
    ) {
        handleAuthResult(call, result)
    }


}
