/*
 * Bean for a payment reply: order number, a numeric result code that starts at 0, and SKU type.
 */
package com.daltavia.core.pay.bean

import com.daltavia.core.common.bean.BaseBean

class PayResponse : BaseBean() {

    var out_trade_no: String? = null //订单号
    var result_code: Int = 0 //支付结果
    var sku_type: String? = null

    /**
     * Prints all three fields for log lines.
     */
    override fun toString(): String {
        return "out_trade_no=$out_trade_no, result_code=$result_code, sku_type=$sku_type"
    }
}
