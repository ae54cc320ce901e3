package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/** One background of the own-room settings: its id and picture. */
class PublicLiveOwnRoomBgItemBean : BaseBean() {
    var bg_id: Int = 0
    var bg_url: String? = null
}
