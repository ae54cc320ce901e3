package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import g.y.d.f.j.e.b
import g.y.d.f.j.g.a
import f.a.c.b.a.a as BannedRoute

@Keep
class BannedRouteShowAppealForLockedDialogConsumer : b("", "/user/banned") {

    override fun consume(call: a<*>): Any {
        BannedRoute.w(call.e())
        return Unit
    }
}
