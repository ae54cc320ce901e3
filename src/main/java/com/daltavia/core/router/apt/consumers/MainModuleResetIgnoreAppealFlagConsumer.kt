package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import com.cydanix.RouteActions

@Keep
class MainModuleResetIgnoreAppealFlagConsumer : RouteMatcher("", "/reset/ignore/appeal") {
  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Runs clearBanAppealFlag and returns Unit, so the caller cannot tell whether anything changed.
   */
  override fun consume(call: Call2<*>) {
    RouteActions.clearBanAppealFlag(call.requireRoute())
  }
}
