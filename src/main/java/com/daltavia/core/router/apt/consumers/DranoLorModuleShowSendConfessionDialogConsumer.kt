/*
 * Matches the path "/dranolor/league/send_confession_dialog" and forwards the call's route to
 * DranoLorModule.showConfessionSendDialog, with no result; its priority is fixed at Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleShowSendConfessionDialogConsumer :
  RouteMatcher("", "/dranolor/league/send_confession_dialog") {

  override fun consume(call: RouteCall<*>) {
    DranoLorModule.showConfessionSendDialog(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
