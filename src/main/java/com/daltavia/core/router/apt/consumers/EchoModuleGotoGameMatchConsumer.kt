/*
 * Handles /echo/goto/game/match at the highest priority by passing the route to
 * EchoRouter.joinGameMatchWithScene. Its path is a prefix of the match2 consumer's path.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.res.EchoRouter
import app.route.RouteMatcher

@Keep
class EchoModuleGotoGameMatchConsumer: RouteMatcher("","/echo/goto/game/match") {

    override fun consume(call: RouteCall<*>) {
        EchoRouter.joinGameMatchWithScene(call.requireRoute())
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
