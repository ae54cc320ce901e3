package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import com.cydanix.RouteActions

@Keep
class MainModuleGotoFeedbackPageIgnoreAppealConsumer : RouteMatcher("", "/feedback/ignore/appeal") {
  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Opens openBanAppealFeedback; the /reset/ignore/appeal route calls clearBanAppealFlag.
   */
  override fun consume(call: Call2<*>) {
    RouteActions.openBanAppealFeedback(call.requireRoute())
  }
}
