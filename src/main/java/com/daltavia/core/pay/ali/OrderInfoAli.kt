package com.daltavia.core.pay.ali

import com.daltavia.core.pay.common.bean.OrderInfo

/**
 * An Alipay app-pay order: sign_str is the signed order string that the Alipay SDK's payV2 takes.
 */
class OrderInfoAli : OrderInfo() {
    var sign_str: String? = null
}
