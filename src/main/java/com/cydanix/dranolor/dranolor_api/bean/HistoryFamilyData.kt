package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class HistoryFamilyData : BaseBean() {
    var auth_data: AuthData? = null
    var accumulated_tick_time_in_second: Int? = null
    
    class AuthData : BaseBean() {
        var created_timestamp: Long? = null
    }
}