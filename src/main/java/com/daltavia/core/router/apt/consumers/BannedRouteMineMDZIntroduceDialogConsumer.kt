package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route.RouteMatcher
import app.call.Call2
import cn.com.elradex.account.banned.BannedRoute

@Keep
class BannedRouteMineMDZIntroduceDialogConsumer : RouteMatcher("", "/mine/mdz/introduce") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: Call2<*>): Any {
        BannedRoute.mineMDZIntroduceDialog(call.requireRoute())
        return Unit
    }
}
