/*
 * Matches the path "/garden/game/strong/guide/get/block/other/dialog" and returns the Boolean from
 * GardenRouteHandler.isMinimized for the call's route; its priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.garden.route.GardenRouteHandler
import app.route.RouteMatcher

@Keep
class GameGardenModuleGetBlockOtherDialogConsumer :
  RouteMatcher("", "/garden/game/strong/guide/get/block/other/dialog") {

  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>): Boolean =
    GardenRouteHandler.isMinimized(call.requireRoute())
}
