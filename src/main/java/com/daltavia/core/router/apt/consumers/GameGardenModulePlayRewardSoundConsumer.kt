package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.garden.route.GardenRouteHandler
import app.route.RouteMatcher

@Keep
class GameGardenModulePlayRewardSoundConsumer :
  RouteMatcher("", "/mining/play/reward/sound") {

  /**
   * Playback is delegated to playClaimSound. This matcher returns Unit whatever playClaimSound
   * does.
   */
  override fun consume(call: Call2<*>) {
    GardenRouteHandler.playClaimSound(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
