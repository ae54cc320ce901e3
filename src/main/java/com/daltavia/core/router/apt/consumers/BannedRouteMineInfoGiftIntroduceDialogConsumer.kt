package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import g.y.d.f.j.e.b
import g.y.d.f.j.g.a
import f.a.c.b.a.a as BannedRoute

@Keep
class BannedRouteMineInfoGiftIntroduceDialogConsumer : b("", "/mine/gift/introduce") {

    override fun consume(call: a<*>): Any {
        BannedRoute.c(call.e())
        return Unit
    }
}
