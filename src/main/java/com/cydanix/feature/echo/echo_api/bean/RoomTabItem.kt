package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A room list tab: its mode, sub tabs and icons; tab_selected marks the current one. */
class RoomTabItem : BaseBean() {
    var name: String? = null
    var mode: Int = 0
    var tab_selected: Boolean = false
    var sub_tabs: List<RoomTabItem>? = null
    var sub_requires: Int = 0
    var selected_icon: String? = null
    var unselected_icon: String? = null
}
