/*
 * Matches /check/big_dialog/showing and answers with a Boolean, taken directly from
 * RouteActions.isFeatureEnabled applied to the call's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.RouteActions

@Keep
class MainModuleCheckShowBigDialogConsumer : RouteMatcher("", "/check/big_dialog/showing") {
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>): Boolean = RouteActions.isFeatureEnabled(call.requireRoute())
}
