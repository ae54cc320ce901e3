/*
 * Matches /zalvonor/first_charge_success_dialog and hands the call's required route to
 * ZalvonorModule.showFirstChargeSuccess, returning no value.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleShowFirstChargeSuccessDialogConsumer : RouteMatcher("", "/zalvonor/first_charge_success_dialog") {
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>) {
    ZalvonorModule.showFirstChargeSuccess(call.requireRoute())
  }
}
