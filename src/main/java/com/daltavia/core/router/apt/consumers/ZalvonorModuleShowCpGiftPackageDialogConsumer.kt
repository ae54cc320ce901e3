/*
 * Matches /zalvonor/cp_gift_package_gift_dialog and forwards the call's required route to
 * ZalvonorModule.showCpGiftPackageDialog, with no return value.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleShowCpGiftPackageDialogConsumer : RouteMatcher("", "/zalvonor/cp_gift_package_gift_dialog") {
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>) {
    ZalvonorModule.showCpGiftPackageDialog(call.requireRoute())
  }
}
