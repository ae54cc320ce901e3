/*
 * Matches the path "/jump/recommend/room" and hands the call's route to
 * GardenRouteHandler.jumpRoom, returning nothing; its priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.garden.route.GardenRouteHandler
import app.route.RouteMatcher

@Keep
class GameGardenModuleJumpRecommendRoomConsumer :
  RouteMatcher("", "/jump/recommend/room") {

  override fun consume(call: RouteCall<*>) {
    GardenRouteHandler.jumpRoom(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
