package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import g.y.d.f.j.e.b
import g.y.d.f.j.g.a
import f.a.c.r.b.b_3 as UpdateRoute

@Keep
class UpdateRouteCheckUpdateAutoConsumer : b("", "/update/check_version") {

    /**
     * Returns what UpdateRoute.a yields instead of Unit.
     */
    override fun consume(call: a<*>): Any {
        return UpdateRoute.a(call.e())
    }
}
