package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleShowReceiveConfessionCardDialogConsumer :
  RouteMatcher<@JvmSuppressWildcards Unit>("", "/receive/confession_card_dialog") {

  override fun consume(call: Call<*>) {
    DranoLorModule.showReceiveConfessionCard(call.request())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
