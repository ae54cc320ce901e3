package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of the room APIs (returned or sent as it is named). Fields are added as their readers need them.
 */
class DranoLorBackgroundItemBean : BaseBean() {
    var id: Int? = null
    var name: String? = null
    var is_buy: Boolean? = null
    var img_url: String? = null
    var price: Int? = null
}
