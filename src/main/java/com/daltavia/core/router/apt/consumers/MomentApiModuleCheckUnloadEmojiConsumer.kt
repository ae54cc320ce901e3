/*
 * Handles route "/moment/check_unlock_emoji". consume hands off to handleCall, which passes
 * call.requireRoute() to MomentRouteActions.checkHasZenraRio.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resources3.MomentRouteActions
import app.route.RouteMatcher

@Keep
class MomentApiModuleCheckUnloadEmojiConsumer : RouteMatcher("", "/moment/check_unlock_emoji") {

    /**
     * The expression body makes consume return handleCall's result, which is Unit.
     */
    override fun consume(call: RouteCall<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        MomentRouteActions.checkHasZenraRio(call.requireRoute())
    }
}
