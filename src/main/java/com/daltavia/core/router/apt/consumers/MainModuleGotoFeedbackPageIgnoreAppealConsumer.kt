/*
 * Matches /feedback/ignore/appeal and forwards the call's required route to
 * RouteActions.openBanAppealFeedback; nothing is returned from consume.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.RouteActions

@Keep
class MainModuleGotoFeedbackPageIgnoreAppealConsumer : RouteMatcher("", "/feedback/ignore/appeal") {
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>) {
    RouteActions.openBanAppealFeedback(call.requireRoute())
  }
}
