/*
 * Callbacks a view implements to receive a balance response or a balance load failure.
 */
package app.gift

import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse

interface BalanceView {
    /**
     * 显示余额
     *
     * @param response 余额接口响应
     */
    fun showBalance(response: GiftRoseResponse?)

    /**
     * 显示余额加载失败
     */
    fun loadBalanceFailed()
}
