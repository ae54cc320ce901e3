/*
 * Matches /show/remove/cp/time and forwards the call's required route to
 * MemberRouter.showCpRemoveLimit, without returning a value.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import member.route.MemberRouter

@Keep
class MemberApiModuleCheckShowCanRemoveCpTimeDialogConsumer : RouteMatcher("", "/show/remove/cp/time") {
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>) {
    MemberRouter.showCpRemoveLimit(call.requireRoute())
  }
}
