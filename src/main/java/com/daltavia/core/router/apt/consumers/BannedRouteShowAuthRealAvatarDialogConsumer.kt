package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import g.y.d.f.j.e.b
import g.y.d.f.j.g.a
import f.a.c.b.a.a as BannedRoute

@Keep
class BannedRouteShowAuthRealAvatarDialogConsumer : b("", "/user/real_avatar") {

    override fun consume(call: a<*>): Any {
        BannedRoute.y(call.e())
        return Unit
    }
}
