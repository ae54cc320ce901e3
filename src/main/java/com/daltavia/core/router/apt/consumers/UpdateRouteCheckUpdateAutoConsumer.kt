package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.RouteMatcher
import app.call.Call2
import f.a.c.r.b.b_3 as UpdateRoute

@Keep
class UpdateRouteCheckUpdateAutoConsumer : RouteMatcher("", "/update/check_version") {

    /**
     * Returns what UpdateRoute.a yields instead of Unit.
     */
    override fun consume(call: Call2<*>): Any {
        return UpdateRoute.a(call.requireRoute())
    }
}
