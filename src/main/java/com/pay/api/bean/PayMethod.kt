package com.pay.api.bean

import com.pay.api.R
import com.daltavia.core.common.bean.BaseBean

/**
 * Describe 支付方式数据bean
 */
data class PayMethod(
    var key: String? = null,
    var name: String? = null,
    var desc: String? = null,
    var icon: Int,
    var default: Boolean = false
) : BaseBean() {

    /** The discount tip shown beside the Alipay method; set from the rose wallet's operation_tip. */
    var aliPayTips: String? = null

    companion object {

        private val alipay = PayMethod("alipay", "支付宝", "支付宝官方", R.drawable.pay_type_alipay_ic)
        private val wxpay = PayMethod("weixin", "微信支付", "微信官方", R.drawable.pay_type_wx_ic)

        val ALI_PAY: PayMethod get() = alipay
        val WX_PAY: PayMethod get() = wxpay

        /** The Alipay method, the one that carries discount tags and tips. */
        fun aliPay(): PayMethod = alipay

        fun instance(): PayMethod = alipay

        /**
         * Returns the same shared array instance on every access, not a copy.
         */
        val parts: Array<PayMethod>
            get() = part
        /**
         * Must stay below alipay and wxpay, since companion properties initialize in order; wxpay
         * comes first.
         */
        private val part = arrayOf(wxpay, alipay)
    }
}
