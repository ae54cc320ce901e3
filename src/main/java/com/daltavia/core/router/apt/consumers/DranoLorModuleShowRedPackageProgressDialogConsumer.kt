/*
 * Matches the path "/friend_live/show_red_packet_dialog" and passes the call's route to
 * DranoLorModule.fetchMemberRoom, returning nothing; its priority is fixed at Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleShowRedPackageProgressDialogConsumer :
  RouteMatcher("", "/friend_live/show_red_packet_dialog") {

  override fun consume(call: RouteCall<*>) {
    DranoLorModule.fetchMemberRoom(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
