/*
 * Matches the path "/relation/expend" and passes the call's route to
 * ZalvonorModule.handleRelationTarget, returning nothing; its priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleExpendRelationPositionConsumer :
  RouteMatcher("", "/relation/expend") {

  override fun consume(call: RouteCall<*>) {
    ZalvonorModule.handleRelationTarget(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
