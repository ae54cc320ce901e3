package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * SelvoFenErrorHandler 类处理 API 错误时的回调。
 *
 */
class SelvoFenErrorHandler(private val callback: (state: Boolean, accumulated_tick_time: Int?) -> Unit) :
    Function2<Call<ResponseBaseBean<HistoryFamilyData>>, ApiResult?, Unit> {

    /**
     * invoke 方法：处理 API 错误。
     *
     * @param apiCall 请求调用的 API 实例
     * @param errorResult API 错误的相关信息
     */
    override fun invoke(
        apiCall: Call<ResponseBaseBean<HistoryFamilyData>>,
        errorResult: ApiResult?
    ) {
        // API 错误时返回 false 和 null
        callback(false, null)
    }
}
