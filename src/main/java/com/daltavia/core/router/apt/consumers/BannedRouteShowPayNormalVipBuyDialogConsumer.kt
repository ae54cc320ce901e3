package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import g.y.d.f.j.e.b
import g.y.d.f.j.g.a
import g.q.a.a as PayRoute

@Keep
class BannedRouteShowPayNormalVipBuyDialogConsumer : b("", "/pay/buy_normal_vip_dialog") {

    override fun consume(call: a<*>): Any {
        PayRoute.e(call.e())
        return Unit
    }
}
