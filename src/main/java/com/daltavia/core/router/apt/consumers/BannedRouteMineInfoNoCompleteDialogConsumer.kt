package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import g.y.d.f.j.e.b
import g.y.d.f.j.g.a
import f.a.c.b.a.a as BannedRoute

@Keep
class BannedRouteMineInfoNoCompleteDialogConsumer : b("", "/info/no/complete") {

    /**
     * Always returns Unit; any value from the dispatched call is dropped.
     */
    override fun consume(call: a<*>): Any {
        BannedRoute.d(call.e())
        return Unit
    }
}
