package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.RouteMatcher
import app.call.Call2
import cn.com.elradex.account.banned.BannedRoute

@Keep
class BannedRouteOpenRealAvatarDialogConsumer : RouteMatcher("", "/live/real/avatar") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: Call2<*>): Any {
        BannedRoute.openRealAvatarDialog(call.requireRoute())
        return Unit
    }
}
