/*
 * Matches "/wallet/clear_withdraw_history" and forwards the call's required route to
 * WalletRouter.clearWithdrawSuccess; consume returns Unit, so nothing is reported back.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.member.wallet.WalletRouter
import app.route.RouteMatcher

@Keep
class MemberWalletModuleClearLocalWithdrawHistoryConsumer() : RouteMatcher("", "/wallet/clear_withdraw_history") {

    /**
     * Priority is Int.MAX_VALUE, the highest an Int allows.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) {
        handleCall(call)
    }

    private fun handleCall(call: RouteCall<*>) {
        WalletRouter.clearWithdrawSuccess(call.requireRoute())
    }
}
