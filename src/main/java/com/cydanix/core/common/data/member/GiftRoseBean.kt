package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** The member's gift assets: roses received in total and piglet coins. */
class GiftRoseBean : BaseBean() {
    var total_count: Long = 0
    var piglet_num: Long? = null
}
