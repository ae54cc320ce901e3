package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A member's current state as a friend sees it: its id, name, icon, colour and background, and
 * whether the viewer has read it.
 */
class MomentState : BaseBean() {
    var id: String? = null
    var name: String? = null
    var icon: String? = null
    var color: String? = null
    var state_bg: String? = null
    var is_read: Boolean? = null
}
