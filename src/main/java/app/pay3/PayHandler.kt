/*
 * Payment channel contract: check support and readiness, then start paying an order.
 */
package app.pay3

import com.daltavia.core.pay.common.bean.OrderInfo

interface PayHandler {
    fun <T : OrderInfo> startPay(payInfo: T)

    fun canPay(): Boolean

    fun isSupport(): Boolean
}
