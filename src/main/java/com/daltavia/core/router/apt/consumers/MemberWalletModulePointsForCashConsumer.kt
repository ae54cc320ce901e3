/*
 * Matches "/points/to/cash" and returns WalletRouter.checkPointsBalance's result for the call's
 * required route as Any?.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.member.wallet.WalletRouter
import app.route.RouteMatcher

@Keep
class MemberWalletModulePointsForCashConsumer() : RouteMatcher("", "/points/to/cash") {

    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * The result goes back to the caller unchanged.
     */
    override fun consume(call: RouteCall<*>): Any? {
        return WalletRouter.checkPointsBalance(call.requireRoute())
    }
}
