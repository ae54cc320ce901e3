package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/**
 * One reward of a level: its picture and the count text shown under it.
 */
class LevelReward : BaseBean() {
    var pic: String? = null
    var num_text: String? = null
}
