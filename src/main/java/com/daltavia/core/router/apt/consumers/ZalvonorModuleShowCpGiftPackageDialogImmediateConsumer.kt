/*
 * Matches the /immediate sub-path of the gift package dialog route and calls
 * ZalvonorModule.showCpGiftPackage, not showCpGiftPackageDialog, with the call's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleShowCpGiftPackageDialogImmediateConsumer : RouteMatcher("", "/zalvonor/cp_gift_package_gift_dialog/immediate") {
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>) {
    ZalvonorModule.showCpGiftPackage(call.requireRoute())
  }
}
