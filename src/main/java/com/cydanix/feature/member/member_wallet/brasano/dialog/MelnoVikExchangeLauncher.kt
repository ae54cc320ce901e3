/*
 * Opens the exchange dialog that matches a goods entry, building its data through
 * MelnoVikExchangeFactory and showing a toast instead when the factory returns null. Dialogs are
 * added to the fragment's child fragment manager, each type under its own tag.
 */
package com.cydanix.feature.member.member_wallet.brasano.dialog

import androidx.fragment.app.Fragment
import app.common3.ToastUtils
import app.melnovik.model.ExchangeUiType
import app.melnovik.model.MelnoVikGoods

object MelnoVikExchangeLauncher {

    fun showExchangeDialog(
        fragment: Fragment,
        goods: MelnoVikGoods,
        currentPoints: Int
    ) {
        val dialogData = MelnoVikExchangeFactory.createExchange(
            goods = goods,
            currentPoints = currentPoints
        )
        if (dialogData == null) {
            ToastUtils.showText("商品信息异常，请刷新后重试")
            return
        }

        val fm = fragment.childFragmentManager
        // The dialog class is chosen from the built data's UI type, which for goods that reach
        // this point equals goods.exchangeUiType.
        when (dialogData.uiType) {
            ExchangeUiType.SIMPLE -> {
                MelnoVikSimpleExchangeDialog
                    .newInstance(dialogData)
                    .show(fm, "brasano_simple_exchange")
            }

            ExchangeUiType.RANDOM_PREVIEW -> {
                MelnoVikRandomExchangeDialog
                    .newInstance(dialogData)
                    .show(fm, "brasano_random_exchange")
            }

            ExchangeUiType.SELECTABLE_GRID -> {
                MelnoVikGridExchangeDialog
                    .newInstance(dialogData)
                    .show(fm, "brasano_grid_exchange")
            }
        }
    }
}
