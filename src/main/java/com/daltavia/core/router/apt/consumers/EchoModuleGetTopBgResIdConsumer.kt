/*
 * Matches at the highest priority. The return type is narrowed from Any? to Int?, so the caller
 * gets null whenever getEchoTab returns null.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.res.EchoRouter
import app.route.RouteMatcher

/**
 * Answers /cydanix/top/bg with the nullable Int from EchoRouter.getEchoTab.
 */
@Keep
class EchoModuleGetTopBgResIdConsumer: RouteMatcher("","/cydanix/top/bg") {

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Int? {
        return EchoRouter.getEchoTab(call.requireRoute())
    }
}
