package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import member.route.MemberRouter

@Keep
class MemberApiModuleGotoLiveRoomConsumer : RouteMatcher("", "/moment/go_to_live_room") {
  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Under /moment like the chat route; dispatches to openDranoLorRoute with no return value.
   */
  override fun consume(call: Call2<*>) {
    MemberRouter.openDranoLorRoute(call.requireRoute())
  }
}
