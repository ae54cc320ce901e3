package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A recharge record: the order number, the amount paid, the result and when it was made.
 */
class DealRecord : BaseBean() {
    var out_trade_no: String? = null
    var total_fee: Int? = null
    var result_code: Int? = null
    var desc: String? = null
    var created_at: String? = null
}
