/*
 * Matches "/pay/buy_super_vip_dialog" and passes the call's required route to
 * PayRoute.showPaySuperVipBuyDialog, returning Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.RouteMatcher
import app.call.RouteCall
import com.pay.api.ui.PayRoute

@Keep
class BannedRouteShowPaySuperVipBuyDialogConsumer : RouteMatcher("", "/pay/buy_super_vip_dialog") {
    /**
     * Reports the largest possible Int as its priority.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>): Any {
        PayRoute.showPaySuperVipBuyDialog(call.requireRoute())
        return Unit
    }
}
