package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.garden.route.GardenRouteHandler
import app.route.RouteMatcher

@Keep
class GameGardenModuleOnRefreshMiningGameInfoConsumer :
  RouteMatcher("", "/refresh/mining/game/info") {

  /**
   * The refresh route calls openGameTab with the request. There is no separate refresh step here.
   */
  override fun consume(call: Call2<*>) {
    GardenRouteHandler.openGameTab(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
