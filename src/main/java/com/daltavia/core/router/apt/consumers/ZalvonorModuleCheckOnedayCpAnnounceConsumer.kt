/*
 * Matches the path "/zalvonor/oneday_cp/check_announce" and returns, as Any?, the result of
 * ZalvonorModule.queryRelationStatus for the call's route; its priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleCheckOnedayCpAnnounceConsumer :
  RouteMatcher("", "/zalvonor/oneday_cp/check_announce") {

  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>): Any? =
    ZalvonorModule.queryRelationStatus(call.requireRoute())
}
