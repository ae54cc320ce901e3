package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A room kick-out reason (live_room_reasons_config). */
class ReasonBean : BaseBean() {
    var reason: String? = null
    var selected: Boolean = false
}
