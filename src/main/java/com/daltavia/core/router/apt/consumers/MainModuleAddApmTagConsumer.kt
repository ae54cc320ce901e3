/*
 * Matches the route path /hs_apm/add_tag and forwards the call's required route to
 * RouteActions.handleApmTagRoute, returning no value to the caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.RouteActions

@Keep
class MainModuleAddApmTagConsumer : RouteMatcher("", "/hs_apm/add_tag") {
  /**
   * Reports the largest value an Int priority can take.
   */
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>) {
    RouteActions.handleApmTagRoute(call.requireRoute())
  }
}
