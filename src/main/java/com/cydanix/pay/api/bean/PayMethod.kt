package com.cydanix.pay.api.bean

import com.cydanix.pay.api.R
import com.daltavia.core.common.bean.BaseBean

/**
 * A way to pay (Alipay, WeChat Pay): its key as the server names it, the label and icon shown,
 * whether it is preselected, and an Alipay activity tip when one runs.
 */
data class PayMethod(
    var key: String? = null,
    var name: String? = null,
    var desc: String? = null,
    var icon: Int = 0,
    var default: Boolean = false
) : BaseBean() {

    var aliPayTips: String? = null

    companion object {
        @JvmField
        val ALI_PAY = PayMethod("alipay", "支付宝", "支付宝官方", R.drawable.pay_type_alipay_ic)

        @JvmField
        val WX_PAY = PayMethod("weixin", "微信支付", "微信官方", R.drawable.pay_type_wx_ic)

        @JvmStatic
        fun aliPay(): PayMethod = ALI_PAY

        /**
         * The method that carries the Alipay activity tip.
         */
        @JvmStatic
        fun instance(): PayMethod = ALI_PAY

        @JvmStatic
        fun defaultMethod(): PayMethod = ALI_PAY

        @JvmStatic
        fun all(): List<PayMethod> = listOf(WX_PAY, ALI_PAY)
    }
}
