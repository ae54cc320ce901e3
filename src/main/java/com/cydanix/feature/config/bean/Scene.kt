package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A room scene the create-room page offers: its tag type, name and icon, and whether it is chosen. */
class Scene : BaseBean() {
    var tag_type_id: Int? = null
    var name: String? = null
    var game_icon: String? = null
    var selected: Boolean = false
}
