/*
 * Positive-button action of the unlock-card dialog; it hands the purchase to the view.
 */
package com.cydanix.dranolor.dranolor_api.view

/**
 * 处理解锁卡购买的动作类
 * 当用户确认购买解锁卡时调用此类
 */
class UnlockCardBuyAction(private val view: PublicLiveHeartQuickMatchView): () -> Unit{
    override fun invoke() {
        // 调用view的buyUnlockCard方法执行购买操作
        view.buyUnlockCard()
    }
}
