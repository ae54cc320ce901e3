/*
 * Maps a successful history family response onto the shared (Boolean, Int?) callback, passing
 * accumulated_tick_time_in_second as the second value.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.daltavia.core.common.api.ResponseBaseBean
import api.ApiCall

internal class HistoryFamilySuccessCallback(val callback: (Boolean, Int?) -> Unit) : (ApiCall<ResponseBaseBean<HistoryFamilyData?>>, HistoryFamilyData?) -> Unit {


    /**
     * Null data gives (true, null); a created_timestamp of 5 gives false with the tick time.
     */
    override fun invoke(call : ApiCall<ResponseBaseBean<HistoryFamilyData?>>, data : HistoryFamilyData?) {
        // 未认证或认证时间为 0 时回调 true
        callback(data?.auth_data?.created_timestamp == null || data?.auth_data?.created_timestamp == 0L, data?.accumulated_tick_time_in_second)
    }


}
