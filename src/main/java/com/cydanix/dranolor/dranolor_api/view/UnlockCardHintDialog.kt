/*
 * Sets up a button dialog that asks whether to spend coins on an unlock card. The confirm button
 * runs UnlockCardBuyAction and the cancel button runs the no-op UnlockCardCancelAction.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.daltavia.core.uikit.component.ButtonDialogApi

class UnlockCardHintDialog(private val view: PublicLiveHeartQuickMatchView) : (ButtonDialogApi) -> Unit {
    override fun invoke(hintDialog: ButtonDialogApi) {

        // The price is read from the view's mPayInfo; if that is null, the title shows the text
        // null.
        hintDialog.setTitle("是否消耗${view.mPayInfo?.rose_exchange_unlock_card_price}金币购买一张解锁卡？")
        hintDialog.setPositiveButton("确认", UnlockCardBuyAction(view))
        hintDialog.setNegativeButton("取消", UnlockCardCancelAction)

    }
}
