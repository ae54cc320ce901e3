package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * FamilyThrowableHandler 类处理请求失败时的回调。
 *
 */
class FamilyThrowableHandler(private val callback: (state: Boolean, accumulated_tick_time: Int?) -> Unit) :
    Function2<Call<ResponseBaseBean<HistoryFamilyData>>, Throwable, Unit> {

    /**
     * invoke 方法：处理请求失败的回调。
     *
     * @param apiCall 请求调用的 API 实例
     * @param throwable 请求失败的异常信息
     */
    override fun invoke(
        apiCall: Call<ResponseBaseBean<HistoryFamilyData>>,
        throwable: Throwable
    ) {
        // 请求失败时返回 false 和 null
        callback(false, null)
    }
}
