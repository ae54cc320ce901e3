/*
 * Matches /get/current/tab/index and returns the Int that RouteActions.getCurrentTabIndex computes
 * from the call's required route, unchanged.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.RouteActions

@Keep
class MainModuleGetCurrentTabIndexConsumer : RouteMatcher("", "/get/current/tab/index") {
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>): Int = RouteActions.getCurrentTabIndex(call.requireRoute())
}
