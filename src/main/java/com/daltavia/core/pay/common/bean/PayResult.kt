/*
 * Payment outcome read by PayResultService, where resultType, a DisplayMode ordinal, picks the
 * handling.
 */
package com.daltavia.core.pay.common.bean

import app.pay2.DisplayMode
import com.daltavia.core.common.bean.BaseBean

class PayResult : BaseBean() {

    /**
     * When true, success is replaced by the server check.
     */
    var isWxH5 = false
    var msg: String? = null
    var out_trade_no: String? = null
    var payMethod: String? = null
    var success = false
    var resultType: Int? = DisplayMode.Toast.ordinal
}
