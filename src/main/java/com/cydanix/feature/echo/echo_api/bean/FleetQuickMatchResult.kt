package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A fleet (motorcade) quick match: the rooms found and what is left to try. */
class FleetQuickMatchResult : BaseBean() {
    var room_id: Int? = null
    var room_type: Int? = null
    var left_num: Int? = null
    var room_list: List<PublicRoomListData>? = null
    var has_more: Boolean = false
}
