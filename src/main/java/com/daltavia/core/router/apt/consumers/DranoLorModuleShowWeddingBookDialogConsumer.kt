/*
 * Matches the path "/wedding/book/dialog" and forwards the call's route to
 * DranoLorModule.showWeddingReserveDialog without returning a value; its priority is
 * Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleShowWeddingBookDialogConsumer :
  RouteMatcher("", "/wedding/book/dialog") {

  override fun consume(call: RouteCall<*>) {
    DranoLorModule.showWeddingReserveDialog(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
