package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.RouteMatcher
import app.call.Call2
import f.a.c.b.a.a as BannedRoute

@Keep
class BannedRouteOpenRealAvatarDialogConsumer : RouteMatcher("", "/live/real/avatar") {

    override fun consume(call: Call2<*>): Any {
        BannedRoute.i(call.requireRoute())
        return Unit
    }
}
