/*
 * Matches the path "/game/mining/create/view" and returns the View built by
 * GardenRouteHandler.createView from the call's route; its priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import android.view.View
import androidx.annotation.Keep
import app.call.RouteCall
import app.garden.route.GardenRouteHandler
import app.route.RouteMatcher

@Keep
class GameGardenModuleCreateViewConsumer : RouteMatcher("", "/game/mining/create/view") {

  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>): View =
    GardenRouteHandler.createView(call.requireRoute())
}
