/*
 * Matches the path "/mining/play/reward/sound" and hands the call's route to
 * GardenRouteHandler.playClaimSound, returning nothing; its priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.garden.route.GardenRouteHandler
import app.route.RouteMatcher

@Keep
class GameGardenModulePlayRewardSoundConsumer :
  RouteMatcher("", "/mining/play/reward/sound") {

  override fun consume(call: RouteCall<*>) {
    GardenRouteHandler.playClaimSound(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
