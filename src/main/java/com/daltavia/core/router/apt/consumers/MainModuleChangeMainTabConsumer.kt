/*
 * Matches /main/main_tab and passes the call's required route to RouteActions.changeMainTab;
 * consume returns Unit, so callers get no result.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.RouteActions

@Keep
class MainModuleChangeMainTabConsumer : RouteMatcher("", "/main/main_tab") {
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>) {
    RouteActions.changeMainTab(call.requireRoute())
  }
}
