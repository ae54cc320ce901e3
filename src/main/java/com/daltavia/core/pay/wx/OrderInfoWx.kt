package com.daltavia.core.pay.wx

import com.daltavia.core.pay.common.bean.OrderInfo

/**
 * A WeChat order: the fields that WxPayProvider copies into the SDK's PayReq.
 */
open class OrderInfoWx : OrderInfo() {
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var packageValue: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var sign: String? = null
}
