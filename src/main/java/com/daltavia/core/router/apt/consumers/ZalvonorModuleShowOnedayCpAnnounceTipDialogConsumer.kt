package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleShowOnedayCpAnnounceTipDialogConsumer : RouteMatcher("", "/zalvonor/oneday_cp/announce_tip_dialog") {
  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Returns the ApiCall<Boolean> from showOnedayCpAnnounce, so the caller receives an ApiCall, not
   * a Boolean.
   */
  override fun consume(call: Call2<*>): Any? = ZalvonorModule.showOnedayCpAnnounce(call.requireRoute())
}
