package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.api.ApiCall
import app.call.Call2
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleCheckOnedayCpAnnounceConsumer :
  RouteMatcher<@JvmSuppressWildcards ApiCall<Int>>("", "/zalvonor/oneday_cp/check_announce") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * Returns an ApiCall<Int> from queryRelationStatus. The caller decides when to execute it.
   */
  override fun consume(call: Call2<*>): ApiCall<Int> =
    ZalvonorModule.queryRelationStatus(call.requireRoute())
}
