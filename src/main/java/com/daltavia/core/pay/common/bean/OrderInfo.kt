/*
 * Open base type for payment requests; PayManager.startPay takes any subtype but acts only on
 * PayData.
 */
package com.daltavia.core.pay.common.bean

import app.pay2.DisplayMode
import com.daltavia.core.common.bean.BaseBean

open class OrderInfo : BaseBean() {

    var out_trade_no: String? = null //订单号
    var pay_result_type = DisplayMode.Toast

}
