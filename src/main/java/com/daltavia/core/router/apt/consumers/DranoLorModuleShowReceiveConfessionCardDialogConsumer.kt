/*
 * Matches the path "/receive/confession_card_dialog" and passes the call's route to
 * DranoLorModule.showReceiveConfessionCardDialog, returning nothing; its priority is fixed at
 * Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleShowReceiveConfessionCardDialogConsumer :
  RouteMatcher("", "/receive/confession_card_dialog") {

  override fun consume(call: RouteCall<*>) {
    DranoLorModule.showReceiveConfessionCardDialog(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
