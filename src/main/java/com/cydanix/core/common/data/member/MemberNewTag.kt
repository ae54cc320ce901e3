package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** One profile tag card: its icon, title and background colour ("#AARRGGBB"). */
class MemberNewTag : BaseBean() {
    var icon: String? = null
    var title: String? = null
    var background: String? = null
}
