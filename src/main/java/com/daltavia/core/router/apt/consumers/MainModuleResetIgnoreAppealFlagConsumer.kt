/*
 * Matches /reset/ignore/appeal and hands the call's required route to
 * RouteActions.clearBanAppealFlag, with consume producing no return value.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.RouteActions

@Keep
class MainModuleResetIgnoreAppealFlagConsumer : RouteMatcher("", "/reset/ignore/appeal") {
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>) {
    RouteActions.clearBanAppealFlag(call.requireRoute())
  }
}
