/*
 * Turns a router Route into one of three purchase dialogs: each public function reads the extras
 * it needs and passes them in that dialog's constructor order, then hands the dialog to
 * NavigatorHolder for display.
 */
package com.pay.api.ui

import androidx.fragment.app.DialogFragment
import app.dranolor.dialog.NavigatorHolder
import app.route2.Route

/**
 * The purchase dialogs the router opens (/pay/buy_md_coins, /pay/buy_normal_vip_dialog,
 * /pay/buy_super_vip_dialog). Callers pass rightType, avatarUrl and the tracking fields
 * common_refer_event / common_refer_page.
 */
object PayRoute {

    private fun show(dialog: DialogFragment) {
        NavigatorHolder.showDialog(dialog)
    }

    /**
     * A missing rightType becomes -1 and a missing avatarUrl an empty string; the refer event is
     * passed before the refer page.
     */
    fun showPayCoinsBuyDialog(route: Route) {
        show(
            PayBugMDCoinsBottomDialogFragment(
                route.getInt("rightType", -1),
                route.getString("avatarUrl").orEmpty(),
                route.getString("common_refer_event"),
                route.getString("common_refer_page")
            )
        )
    }

    /**
     * Passes the refer page before the refer event, the reverse of the other two, and adds
     * sourceType; rightType uses Route.getInt's own default.
     */
    fun showPayNormalVipBuyDialog(route: Route) {
        show(
            PayNormalVipBuyDialog(
                route.getInt("rightType"),
                route.getString("common_refer_page"),
                route.getString("common_refer_event"),
                route.getString("sourceType")
            )
        )
    }

    fun showPaySuperVipBuyDialog(route: Route) {
        show(
            PaySuperVipBuyDialog(
                route.getInt("rightType"),
                route.getString("avatarUrl").orEmpty(),
                route.getString("common_refer_event"),
                route.getString("common_refer_page")
            )
        )
    }
}
