/*
 * Models one row of a ring box list. Its viewType is one of the four companion constants and
 * defaults to a ring row. The row can carry a ring gift, exchange info, or a title and
 * description.
 */
package com.cydanix.zalvonor.bean

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.feature.config.bean.RingExchangeBean
import com.daltavia.core.common.bean.BaseBean

class RingBoxItemViewData : BaseBean() {
    var viewType: Int = VIEW_TYPE_RING
    var ring: Gift? = null
    var exchange_info: RingExchangeBean? = null
    var title: String? = null
    var desc: String? = null

    companion object {
        const val VIEW_TYPE_TITLE = 0
        const val VIEW_TYPE_RING = 1
        const val VIEW_TYPE_EXCHANGE = 2
        const val VIEW_TYPE_EXCHANGE_TITLE = 3
    }
}
