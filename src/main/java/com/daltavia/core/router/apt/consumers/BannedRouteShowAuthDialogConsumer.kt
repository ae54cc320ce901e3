package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.RouteMatcher
import app.call.Call2
import f.a.c.b.a.a as BannedRoute

@Keep
class BannedRouteShowAuthDialogConsumer : RouteMatcher("", "/user/Auth") {

    /**
     * Always returns Unit; any value from the dispatched call is dropped.
     */
    override fun consume(call: Call2<*>): Any {
        BannedRoute.x(call.requireRoute())
        return Unit
    }
}
