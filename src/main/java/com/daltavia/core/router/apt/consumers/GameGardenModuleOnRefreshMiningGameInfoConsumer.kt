package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call
import app.garden.route.GardenRouteHandler
import app.route.RouteMatcher

@Keep
class GameGardenModuleOnRefreshMiningGameInfoConsumer :
  RouteMatcher<@JvmSuppressWildcards Unit>("", "/refresh/mining/game/info") {

  /**
   * The refresh route calls openGameTab with the request. There is no separate refresh step here.
   */
  override fun consume(call: Call<*>) {
    GardenRouteHandler.openGameTab(call.request())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
