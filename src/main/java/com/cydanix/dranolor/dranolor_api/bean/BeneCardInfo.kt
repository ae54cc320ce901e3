package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class BeneCardInfo : BaseBean() {
    var from: DranoLorMember? = null
    var to: DranoLorMember? = null
    var content: String? = null
}