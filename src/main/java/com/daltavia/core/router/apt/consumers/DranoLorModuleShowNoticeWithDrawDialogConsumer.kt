/*
 * Matches the path "/novice/withdraw/dialog" and hands the call's route to
 * DranoLorModule.showNoviceRedPackageWithdrawDialog, returning nothing; its priority is fixed at
 * Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleShowNoticeWithDrawDialogConsumer :
  RouteMatcher("", "/novice/withdraw/dialog") {

  override fun consume(call: RouteCall<*>) {
    DranoLorModule.showNoviceRedPackageWithdrawDialog(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
