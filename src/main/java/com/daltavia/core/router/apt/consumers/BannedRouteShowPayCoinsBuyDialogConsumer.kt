package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import g.y.d.f.j.e.b
import g.y.d.f.j.g.a
import g.q.a.a as PayRoute

@Keep
class BannedRouteShowPayCoinsBuyDialogConsumer : b("", "/pay/buy_md_coins") {

    /**
     * Always returns Unit; any value from the dispatched call is dropped.
     */
    override fun consume(call: a<*>): Any {
        PayRoute.d(call.e())
        return Unit
    }
}
