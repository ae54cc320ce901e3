/*
 * Matches /zalvonor/relation/show_cpspace_dialog and forwards the call's required route to
 * ZalvonorModule.showCpSpaceEnter; consume returns nothing.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleShowCpSpaceEnterDialogConsumer : RouteMatcher("", "/zalvonor/relation/show_cpspace_dialog") {
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>) {
    ZalvonorModule.showCpSpaceEnter(call.requireRoute())
  }
}
