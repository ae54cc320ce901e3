package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import member.route.MemberRouter

@Keep
class MemberApiModuleGotoLiveRoomConsumer : RouteMatcher("", "/moment/go_to_live_room") {
  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Under /moment like the chat route; dispatches to openDranoLorRoute with no return value.
   */
  override fun consume(call: RouteCall<*>) {
    MemberRouter.openDranoLorRoute(call.requireRoute())
  }
}
