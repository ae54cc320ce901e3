package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import com.cydanix.RouteActions

@Keep
class MainModuleGetCurrentTabIndexConsumer : RouteMatcher("", "/get/current/tab/index") {
  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Returns the Int straight from getCurrentTabIndex, with no range check here.
   */
  override fun consume(call: Call2<*>): Int = RouteActions.getCurrentTabIndex(call.requireRoute())
}
