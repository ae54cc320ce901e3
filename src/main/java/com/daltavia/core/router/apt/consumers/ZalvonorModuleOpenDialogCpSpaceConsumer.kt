/*
 * Matches /open/dialog/cp/space and forwards the call's required route to
 * ZalvonorModule.openDialogCpSpace, returning nothing from consume.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleOpenDialogCpSpaceConsumer : RouteMatcher("", "/open/dialog/cp/space") {
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>) {
    ZalvonorModule.openDialogCpSpace(call.requireRoute())
  }
}
