package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.RouteMatcher
import app.call.Call2
import g.q.a.a as PayRoute

@Keep
class BannedRouteShowPayNormalVipBuyDialogConsumer : RouteMatcher("", "/pay/buy_normal_vip_dialog") {

    override fun consume(call: Call2<*>): Any {
        PayRoute.e(call.requireRoute())
        return Unit
    }
}
