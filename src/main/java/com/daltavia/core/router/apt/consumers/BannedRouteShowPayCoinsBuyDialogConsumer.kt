/*
 * Matches "/pay/buy_md_coins" and passes the call's required route to
 * PayRoute.showPayCoinsBuyDialog, then returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.RouteMatcher
import app.call.RouteCall
import com.pay.api.ui.PayRoute

@Keep
class BannedRouteShowPayCoinsBuyDialogConsumer : RouteMatcher("", "/pay/buy_md_coins") {
    /**
     * Reports the largest possible Int as its priority.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>): Any {
        PayRoute.showPayCoinsBuyDialog(call.requireRoute())
        return Unit
    }
}
