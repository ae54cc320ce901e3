package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The result of exchanging (buying) a room background: the item bought and its image url.
 */
class PublicLiveExchangeBgResult : BaseBean() {
    var item_id: Int? = null
    var bg_url: String? = null
}
