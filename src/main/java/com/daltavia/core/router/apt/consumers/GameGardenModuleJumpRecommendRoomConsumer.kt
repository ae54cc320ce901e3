package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call
import app.garden.route.GardenRouteHandler
import app.route.RouteMatcher

@Keep
class GameGardenModuleJumpRecommendRoomConsumer :
  RouteMatcher<@JvmSuppressWildcards Unit>("", "/jump/recommend/room") {

  /**
   * Forwards "/jump/recommend/room" to jumpRoom. The consumer adds no checks of its own.
   */
  override fun consume(call: Call<*>) {
    GardenRouteHandler.jumpRoom(call.request())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
