/*
 * All fields start null, so an unset unlock_money or need_ring_count must not be read as zero.
 */
package com.cydanix.feature.config.bean

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.bean.BaseBean

/** A ring exchange of the CP space. */
class RingExchangeBean : BaseBean() {
    var group_id: Int? = null
    var can_unlock: Boolean? = null
    var unlock_money: Long? = null
    var need_ring_count: Int? = null
    /**
     * Entries in this list may themselves be null.
     */
    var awards: List<Gift?>? = null
    var awards_female: List<Gift?>? = null
}
