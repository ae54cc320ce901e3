/*
 * Turns a history-family request into a callback of a Boolean flag and an optional accumulated
 * tick time in seconds.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common.request.ResponseCallbacks
import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData

/**
 * 历史亲友接口回调
 */
class HistoryFamilyRequestBlock(private val onResult: (Boolean,Int?) -> Unit): (ResponseCallbacks<HistoryFamilyData>) -> Unit {
        override fun invoke(request: ResponseCallbacks<HistoryFamilyData>) {
            request
                .onSuccess { _,data->
                    onResult(data?.auth_data?.created_timestamp == null || data?.auth_data?.created_timestamp == 0L,data?.accumulated_tick_time_in_second)
                }
            request
                .onError { _,_->
                    onResult(false,null)
                }
            request
                .onFailure { _,_->
                    onResult(false,null)
                }
        }
}
