package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A coin spending record: what was bought, its price in coins and the day it was made.
 */
class PayConsumeRecord : BaseBean() {
    var desc: String? = null
    var gift_price: Int? = null
    var created_at_date: String? = null
}
