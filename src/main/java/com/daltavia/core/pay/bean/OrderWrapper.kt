/*
 * Holds the server's order reply, with a WeChat and an Alipay payload that may each be null, the
 * trade number, and a sign mode that starts as PAY_MODE.
 */
package com.daltavia.core.pay.bean

import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName

class OrderWrapper : BaseBean() {

    companion object {
        val PAY_MODE = "pay"
        val AGREEMENT_MODE = "agreement"
        val PAID_MODE = "paid"
    }

    var alipay_app: AliOrder? = null
    var wechat_pay: WxOrder? = null
    var out_trade_no: String = ""
    var pay_sign_mode: String = PAY_MODE

    class WxOrder : BaseBean() {
        var appid: String? = null
        var noncestr: String? = null
        var prepayid: String? = null
        var timestamp: String? = null
        var sign: String? = null
        var partnerid: String? = null
        /**
         * `package` is a Kotlin keyword, so the property is named packages and Gson maps the JSON
         * key onto it.
         */
        @SerializedName(value = "package")
        var packages: String? = null
        /**
         * PayManager opens this in WxH5Page only when it is not nullish; it is not copied into the
         * SDK order.
         */
        var callback: String? = null
    }

    class AliOrder : BaseBean() {
        var sign_str: String? = null
        var total_fee: String? = null
        var product_name: String? = null
        var out_trade_no: String? = null
    }
}
