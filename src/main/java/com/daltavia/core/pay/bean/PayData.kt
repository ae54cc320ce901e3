package com.daltavia.core.pay.bean

import com.daltavia.core.pay.common.bean.OrderInfo

/**
 * The body of an order request: which product, from where, and the trade type ("MWEB" for H5), and the
 * WeChat app id and package name the order is made for.
 */
open class PayData : OrderInfo() {
    var product_id: String? = null
    var source: String? = null
    var trade_type: String? = null
    var appid: String? = null
    var package_name: String? = null
}
