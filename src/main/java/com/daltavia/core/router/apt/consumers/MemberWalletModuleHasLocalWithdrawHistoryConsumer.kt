/*
 * Matches "/wallet/has_withdraw_history" and returns WalletRouter.hasWithdrawSuccess's Boolean for
 * the call's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.member.wallet.WalletRouter
import app.route.RouteMatcher

@Keep
class MemberWalletModuleHasLocalWithdrawHistoryConsumer() : RouteMatcher("", "/wallet/has_withdraw_history") {

    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * Declares Boolean as the return type, so the answer reaches the caller unchanged.
     */
    override fun consume(call: RouteCall<*>): Boolean {
        return WalletRouter.hasWithdrawSuccess(call.requireRoute())
    }
}
