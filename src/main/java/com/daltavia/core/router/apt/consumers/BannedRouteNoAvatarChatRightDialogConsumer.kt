package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import g.y.d.f.j.e.b
import g.y.d.f.j.g.a
import f.a.c.b.a.a as BannedRoute

@Keep
class BannedRouteNoAvatarChatRightDialogConsumer : b("", "/account/no/avatar/tip") {

    override fun consume(call: a<*>): Any {
        BannedRoute.g(call.e())
        return Unit
    }
}
