package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class HeartResponse : BaseBean() {
    /** 1 when the heart is lit. */
    var heart_status: Int = 0
    var toast_msg: String = ""
}
