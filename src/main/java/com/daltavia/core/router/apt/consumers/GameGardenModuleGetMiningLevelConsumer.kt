package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call
import app.garden.route.GardenRouteHandler
import app.route.RouteMatcher

@Keep
class GameGardenModuleGetMiningLevelConsumer :
  RouteMatcher<@JvmSuppressWildcards Int>("", "/get/mining/level") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Returns currentGrade for the request as a plain Int, not wrapped in an ApiCall.
   */
  override fun consume(call: Call<*>): Int =
    GardenRouteHandler.currentGrade(call.request())
}
