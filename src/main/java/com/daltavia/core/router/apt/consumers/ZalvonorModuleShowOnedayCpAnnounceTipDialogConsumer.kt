/*
 * Matches /zalvonor/oneday_cp/announce_tip_dialog and returns the nullable Any result of
 * ZalvonorModule.showOnedayCpAnnounce for the call's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleShowOnedayCpAnnounceTipDialogConsumer : RouteMatcher("", "/zalvonor/oneday_cp/announce_tip_dialog") {
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>): Any? = ZalvonorModule.showOnedayCpAnnounce(call.requireRoute())
}
