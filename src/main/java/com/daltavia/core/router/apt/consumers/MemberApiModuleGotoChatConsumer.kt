/*
 * Matches /moment/go_to_chat and forwards the call's required route to
 * MemberRouter.openRelationChat; consume has no return value.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import member.route.MemberRouter

@Keep
class MemberApiModuleGotoChatConsumer : RouteMatcher("", "/moment/go_to_chat") {
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>) {
    MemberRouter.openRelationChat(call.requireRoute())
  }
}
