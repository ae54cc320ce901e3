/*
 * Matches the path "/refresh/mining/game/info" and hands the call's route to
 * GardenRouteHandler.openGameTab, returning nothing; its priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.garden.route.GardenRouteHandler
import app.route.RouteMatcher

@Keep
class GameGardenModuleOnRefreshMiningGameInfoConsumer :
  RouteMatcher("", "/refresh/mining/game/info") {

  override fun consume(call: RouteCall<*>) {
    GardenRouteHandler.openGameTab(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
