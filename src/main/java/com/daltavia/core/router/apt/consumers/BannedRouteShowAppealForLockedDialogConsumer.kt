package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.RouteMatcher
import app.call.Call2
import f.a.c.b.a.a as BannedRoute

@Keep
class BannedRouteShowAppealForLockedDialogConsumer : RouteMatcher("", "/user/banned") {

    override fun consume(call: Call2<*>): Any {
        BannedRoute.w(call.requireRoute())
        return Unit
    }
}
