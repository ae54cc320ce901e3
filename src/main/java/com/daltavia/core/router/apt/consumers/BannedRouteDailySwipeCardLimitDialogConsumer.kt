package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.RouteMatcher
import app.call.Call2
import f.a.c.b.a.a as BannedRoute

@Keep
class BannedRouteDailySwipeCardLimitDialogConsumer : RouteMatcher("", "/daily/swipeCard/limit") {

    /**
     * Always returns Unit; any value from the dispatched call is dropped.
     */
    override fun consume(call: Call2<*>): Any {
        BannedRoute.b(call.requireRoute())
        return Unit
    }
}
