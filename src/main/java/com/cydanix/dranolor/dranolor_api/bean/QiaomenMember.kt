package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class QiaomenMember : BaseBean() {
    /** The knocking member's id. */
    var id: String? = null
    var avatar_url: String? = null
    var nickname: String? = null
    var ttl: Int? = null
}
