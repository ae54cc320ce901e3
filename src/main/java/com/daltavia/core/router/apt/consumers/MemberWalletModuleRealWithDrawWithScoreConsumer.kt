/*
 * Matches "/real/goto/withdraw_with_score" and forwards the call's required route to
 * WalletRouter.withdrawToCash; consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.member.wallet.WalletRouter
import app.route.RouteMatcher

@Keep
class MemberWalletModuleRealWithDrawWithScoreConsumer() : RouteMatcher("", "/real/goto/withdraw_with_score") {

    /**
     * Int.MAX_VALUE is the largest priority value an Int can express.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>) {
        handleCall(call)
    }

    private fun handleCall(call: RouteCall<*>) {
        WalletRouter.withdrawToCash(call.requireRoute())
    }
}
