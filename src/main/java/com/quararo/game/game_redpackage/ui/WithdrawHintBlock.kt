/*
 * Sets up a confirmation dialog for withdrawing the current stage. PriceFormatter formats money
 * with its unit for the message, confirm runs WithdrawStageAction and cancel does nothing.
 */
package com.quararo.game.game_redpackage.ui

import com.cydanix.PriceFormatter
import com.daltavia.core.uikit.component.ButtonDialogApi

@Suppress("DEPRECATION")
internal class WithdrawHintBlock(
    private val money: Long,
    private val fragment: MyRedPackageFragment,
) : (ButtonDialogApi) -> Unit {
    override fun invoke(hintDialog: ButtonDialogApi) {
        // money is used only for display; WithdrawStageAction reads the stage from the view model
        // once the user confirms.
        hintDialog.setMessage("确认提现${PriceFormatter.formatMoneyWithUnit(money)}")
        hintDialog.setPositiveButton("确认", WithdrawStageAction(fragment))
        hintDialog.setNegativeButton("取消", WithdrawCancelAction)
    }
}
