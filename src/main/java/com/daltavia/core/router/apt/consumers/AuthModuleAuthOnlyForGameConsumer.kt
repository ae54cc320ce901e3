package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.AuthManager
import app.call.Call2
import app.route.RouteMatcher

/**
 * Handles /game/auth/only by passing the route to AuthManager, returning nothing.
 */
@Keep
class AuthModuleAuthOnlyForGameConsumer: RouteMatcher("","/game/auth/only") {

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: Call2<*>) {
        AuthManager.handleRoute(call.requireRoute())
    }
}
