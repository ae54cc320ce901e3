package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import g.y.d.f.j.e.b
import g.y.d.f.j.g.a
import f.a.c.b.a.a as BannedRoute

@Keep
class BannedRoutePermissionGrantedDialogConsumer : b("", "/account/permission/granted") {

    /**
     * Always returns Unit; any value from the dispatched call is dropped.
     */
    override fun consume(call: a<*>): Any {
        BannedRoute.j(call.e())
        return Unit
    }
}
