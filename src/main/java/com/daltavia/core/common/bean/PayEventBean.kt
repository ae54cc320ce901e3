/*
 * Holds a payment outcome: two success flags that start false and three optional strings that stay
 * null until set.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class PayEventBean : BaseBean() {
    var pay_succeed = false
    var sign_succeed = false

    //成功支付场景参数
    var common_refer_event: String? = null

    //成功支付金额
    var payment_amount: String? = null

    //支付成功具体的商品类型 用于区分充值的是什么
    var pay_specific_commodity: String? = null

    companion object {
        const val PAY_EVENT_BEAN = "pay_event_bean"
    }
}
