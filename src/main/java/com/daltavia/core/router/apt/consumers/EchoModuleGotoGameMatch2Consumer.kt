/*
 * Handles /echo/goto/game/match2 at the highest priority by passing the route to
 * EchoRouter.joinGameMatch2. Nothing is returned.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.res.EchoRouter
import app.route.RouteMatcher

@Keep
class EchoModuleGotoGameMatch2Consumer: RouteMatcher("","/echo/goto/game/match2") {

    override fun consume(call: RouteCall<*>) {
        EchoRouter.joinGameMatch2(call.requireRoute())
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
