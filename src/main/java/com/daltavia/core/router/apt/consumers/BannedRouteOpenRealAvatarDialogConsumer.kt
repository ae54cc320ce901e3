package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import g.y.d.f.j.e.b
import g.y.d.f.j.g.a
import f.a.c.b.a.a as BannedRoute

@Keep
class BannedRouteOpenRealAvatarDialogConsumer : b("", "/live/real/avatar") {

    override fun consume(call: a<*>): Any {
        BannedRoute.i(call.e())
        return Unit
    }
}
