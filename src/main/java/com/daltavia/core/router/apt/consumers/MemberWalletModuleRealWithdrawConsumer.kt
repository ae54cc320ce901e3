/*
 * Matches "/real/goto/withdraw" and forwards the call's required route to
 * WalletRouter.bindWithdrawAccount, returning nothing to the caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.member.wallet.WalletRouter
import app.route.RouteMatcher

@Keep
class MemberWalletModuleRealWithdrawConsumer() : RouteMatcher("", "/real/goto/withdraw") {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) {
        handleCall(call)
    }

    private fun handleCall(call: RouteCall<*>) {
        WalletRouter.bindWithdrawAccount(call.requireRoute())
    }
}
