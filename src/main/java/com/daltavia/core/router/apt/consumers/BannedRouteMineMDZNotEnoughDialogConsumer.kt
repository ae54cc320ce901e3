package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import g.y.d.f.j.e.b
import g.y.d.f.j.g.a
import f.a.c.b.a.a as BannedRoute

@Keep
class BannedRouteMineMDZNotEnoughDialogConsumer : b("", "/mine/mdz/not_enough") {

    /**
     * Always returns Unit; any value from the dispatched call is dropped.
     */
    override fun consume(call: a<*>): Any {
        BannedRoute.f(call.e())
        return Unit
    }
}
