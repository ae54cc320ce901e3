package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** One task of the room recruiting list: what to do, and how far along it is (current of target). */
class RecruitTask : BaseBean() {
    var desc: String? = null
    var current: Int = 0
    var target: Int = 0
}
