package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class CheckAddPlaymateBean : BaseBean() {
    var has_right: Boolean? = null
    var discount_gold: Int? = null
    var original_gold: Int? = null
}