/*
 * Matches the path "/get/mining/level" and returns the Int from GardenRouteHandler.currentGrade2
 * for the call's route; its priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.garden.route.GardenRouteHandler
import app.route.RouteMatcher

@Keep
class GameGardenModuleGetMiningLevelConsumer :
  RouteMatcher("", "/get/mining/level") {

  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>): Int =
    GardenRouteHandler.currentGrade2(call.requireRoute())
}
