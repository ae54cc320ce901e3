package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call
import app.garden.route.GardenRouteHandler
import app.route.RouteMatcher

@Keep
class GameGardenModuleSetBlockOtherDialogConsumer :
  RouteMatcher<@JvmSuppressWildcards Unit>("", "/garden/game/strong/guide/set/block/other/dialog") {

  /**
   * This is the set counterpart of the get/block/other/dialog route, handled here by
   * setFloatingEnabled.
   */
  override fun consume(call: Call<*>) {
    GardenRouteHandler.setFloatingEnabled(call.request())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
