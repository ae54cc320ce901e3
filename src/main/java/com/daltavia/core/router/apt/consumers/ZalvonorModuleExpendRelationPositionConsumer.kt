package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleExpendRelationPositionConsumer :
  RouteMatcher<@JvmSuppressWildcards Unit>("", "/relation/expend") {

  override fun consume(call: Call<*>) {
    // Route "/relation/expend" forwards to handleRelationTarget and returns no value.
    ZalvonorModule.handleRelationTarget(call.request())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
