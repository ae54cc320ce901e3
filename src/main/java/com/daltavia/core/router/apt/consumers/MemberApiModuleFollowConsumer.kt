/*
 * Matches /member/follow and passes the call's required route straight to
 * MemberRouter.followMember, returning no value.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import member.route.MemberRouter

@Keep
class MemberApiModuleFollowConsumer : RouteMatcher("", "/member/follow") {
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>) {
    MemberRouter.followMember(call.requireRoute())
  }
}
