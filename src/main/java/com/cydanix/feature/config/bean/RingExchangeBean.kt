package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A ring exchange of the CP space. */
class RingExchangeBean : BaseBean() {
    var group_id: Int? = null
    var can_unlock: Boolean? = null
    var unlock_money: Long? = null
    var need_ring_count: Int? = null
    var awards: List<String>? = null
    var awards_female: List<String>? = null
}
