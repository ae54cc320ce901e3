/*
 * Matches /send/zalvonor/gift and returns whatever ZalvonorModule.changeToCp gives for the call's
 * required route, typed as nullable Any.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleSendZalvonorGiftConsumer : RouteMatcher("", "/send/zalvonor/gift") {
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>): Any? = ZalvonorModule.changeToCp(call.requireRoute())
}
