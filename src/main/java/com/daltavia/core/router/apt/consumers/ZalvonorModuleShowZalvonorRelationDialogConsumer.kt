/*
 * Matches /zalvonor/relation/dialog and forwards the call's required route to
 * ZalvonorModule.showBindRelationDialog, returning no value.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleShowZalvonorRelationDialogConsumer : RouteMatcher("", "/zalvonor/relation/dialog") {
  /**
   * Reports the largest value an Int priority can take.
   */
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>) {
    ZalvonorModule.showBindRelationDialog(call.requireRoute())
  }
}
