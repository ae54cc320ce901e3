/*
 * Bean with out_trade_no, sku_type and result_code, which defaults to zero.
 */
package com.daltavia.core.pay.bean

import com.daltavia.core.common.bean.BaseBean

class PayDetail : BaseBean() {
    var out_trade_no: String? = null
    var result_code = 0
    var sku_type: String? = null
}
