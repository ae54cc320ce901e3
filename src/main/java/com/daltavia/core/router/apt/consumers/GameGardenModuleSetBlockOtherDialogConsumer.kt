/*
 * Matches the path "/garden/game/strong/guide/set/block/other/dialog" and passes the call's route
 * to GardenRouteHandler.setFloatingEnabled, returning nothing; its priority is fixed at
 * Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.garden.route.GardenRouteHandler
import app.route.RouteMatcher

@Keep
class GameGardenModuleSetBlockOtherDialogConsumer :
  RouteMatcher("", "/garden/game/strong/guide/set/block/other/dialog") {

  override fun consume(call: RouteCall<*>) {
    GardenRouteHandler.setFloatingEnabled(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
