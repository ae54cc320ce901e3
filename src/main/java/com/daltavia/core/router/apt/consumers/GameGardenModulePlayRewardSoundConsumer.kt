package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call
import app.garden.route.GardenRouteHandler
import app.route.RouteMatcher

@Keep
class GameGardenModulePlayRewardSoundConsumer :
  RouteMatcher<@JvmSuppressWildcards Unit>("", "/mining/play/reward/sound") {

  /**
   * Playback is delegated to playClaimSound. This matcher returns Unit whatever playClaimSound
   * does.
   */
  override fun consume(call: Call<*>) {
    GardenRouteHandler.playClaimSound(call.request())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
