package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import g.y.d.f.j.e.b
import g.y.d.f.j.g.a
import g.q.a.a as PayRoute

@Keep
class BannedRouteShowPaySuperVipBuyDialogConsumer : b("", "/pay/buy_super_vip_dialog") {

    /**
     * Always returns Unit; any value from the dispatched call is dropped.
     */
    override fun consume(call: a<*>): Any {
        PayRoute.f(call.e())
        return Unit
    }
}
