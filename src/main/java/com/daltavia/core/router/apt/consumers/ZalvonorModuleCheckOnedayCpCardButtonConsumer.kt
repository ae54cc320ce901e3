/*
 * Matches the path "/zalvonor/oneday_cp/check_card_button" and returns, as Any?, the result of
 * ZalvonorModule.applyRelationCard for the call's route; its priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleCheckOnedayCpCardButtonConsumer :
  RouteMatcher("", "/zalvonor/oneday_cp/check_card_button") {

  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>): Any? =
    ZalvonorModule.applyRelationCard(call.requireRoute())
}
