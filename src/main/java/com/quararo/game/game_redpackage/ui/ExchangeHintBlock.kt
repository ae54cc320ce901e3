/*
 * Fills a button dialog asking the user to confirm a coin exchange. The message shows the current
 * stage's exchange_rose, confirm runs StageRefreshAction and cancel does nothing.
 */
package com.quararo.game.game_redpackage.ui

import com.daltavia.core.uikit.component.ButtonDialogApi

@Suppress("DEPRECATION")
internal class ExchangeHintBlock(
    private val fragment: MyRedPackageFragment,
) : (ButtonDialogApi) -> Unit {
    override fun invoke(hintDialog: ButtonDialogApi) {
        // Falls back to 0 when package info or its stage has not loaded, so the message then shows
        // 0.
        val exchangeRose = fragment.mViewModel.packageInfoFlow.value?.fixed_invite_stage?.exchange_rose ?: 0L
        hintDialog.setMessage("确认兑换${exchangeRose}金币")
        hintDialog.setPositiveButton("确认", StageRefreshAction(fragment))
        hintDialog.setNegativeButton("取消", ExchangeCancelAction)
    }
}
