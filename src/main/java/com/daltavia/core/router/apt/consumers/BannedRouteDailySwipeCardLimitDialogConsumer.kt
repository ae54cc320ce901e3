package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import g.y.d.f.j.e.b
import g.y.d.f.j.g.a
import f.a.c.b.a.a as BannedRoute

@Keep
class BannedRouteDailySwipeCardLimitDialogConsumer : b("", "/daily/swipeCard/limit") {

    /**
     * Always returns Unit; any value from the dispatched call is dropped.
     */
    override fun consume(call: a<*>): Any {
        BannedRoute.b(call.e())
        return Unit
    }
}
