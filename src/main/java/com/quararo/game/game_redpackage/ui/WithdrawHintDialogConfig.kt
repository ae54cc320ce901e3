package com.quararo.game.game_redpackage.ui

import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import com.daltavia.core.uikit.component.ButtonDialogApi

/**
 * Builder block passed to DialogFactory.create for exchanging one stage to gold coins; it fills in
 * the dialog's message and buttons. (Another version's twin of WithdrawDialogBlock, renamed so both compile.)
 */
internal class ExchangeStageDialogBlock(
    private val bean: GameRedPackageWithdrawBean?,
    private val fragment: MyRedPackageFragment
) : (ButtonDialogApi) -> Unit {
    private fun ButtonDialogApi.configureHintDialog() {
        // A null bean shows 0 as the amount.
        setMessage("确认兑换${bean?.exchange_rose ?: 0L}金币")
        setPositiveButton("确认") {
            // A null bean sends stage id 0.
            fragment.mViewModel.exchangePackage2Coin(bean?.stage_id ?: 0)
        }
        setNegativeButton("取消") {}
    }

    override fun invoke(p1: ButtonDialogApi) {
        p1.configureHintDialog()
    }
}
