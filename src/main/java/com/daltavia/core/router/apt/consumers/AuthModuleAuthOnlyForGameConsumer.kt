/*
 * Handles /game/auth/only at the highest priority by passing the route to AuthManager.handleRoute.
 * Nothing is returned.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.AuthManager
import app.call.RouteCall
import app.route.RouteMatcher

@Keep
class AuthModuleAuthOnlyForGameConsumer: RouteMatcher("","/game/auth/only") {

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>) {
        AuthManager.handleRoute(call.requireRoute())
    }
}
