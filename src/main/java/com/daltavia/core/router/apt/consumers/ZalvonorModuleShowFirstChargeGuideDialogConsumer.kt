package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleShowFirstChargeGuideDialogConsumer : RouteMatcher("", "/zalvonor/first_charge_guide_dialog") {
  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Guide and success dialogs have separate paths and call separate ZalvonorModule methods.
   */
  override fun consume(call: RouteCall<*>) {
    ZalvonorModule.showFirstChargeGuide(call.requireRoute())
  }
}
