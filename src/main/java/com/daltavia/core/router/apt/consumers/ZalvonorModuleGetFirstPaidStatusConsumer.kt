package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.api.ApiCall
import app.call.Call2
import app.route.RouteMatcher
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleGetFirstPaidStatusConsumer :
  RouteMatcher<@JvmSuppressWildcards ApiCall<FirstPayStatusBean>>("", "/zalvonor/get/first_paid_status") {

  override fun getPriority(): Int = Int.MAX_VALUE

  /**
   * getFirstPayStatusAsync hands back an ApiCall<FirstPayStatusBean>. This consumer passes it on
   * without starting or awaiting it.
   */
  override fun consume(call: Call2<*>): ApiCall<FirstPayStatusBean> =
    ZalvonorModule.getFirstPayStatusAsync(call.requireRoute())
}
