package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import g.y.d.f.j.e.b
import g.y.d.f.j.g.a
import f.a.c.b.a.a as BannedRoute

@Keep
class BannedRouteMineMDZIntroduceDialogConsumer : b("", "/mine/mdz/introduce") {

    override fun consume(call: a<*>): Any {
        BannedRoute.e(call.e())
        return Unit
    }
}
