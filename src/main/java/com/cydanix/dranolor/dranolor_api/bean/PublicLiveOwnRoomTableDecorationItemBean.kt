package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/** One table decoration of the own-room settings (table games): its id and picture. */
class PublicLiveOwnRoomTableDecorationItemBean : BaseBean() {
    var table_decoration_id: Int = 0
    var table_decoration_url: String? = null
}
