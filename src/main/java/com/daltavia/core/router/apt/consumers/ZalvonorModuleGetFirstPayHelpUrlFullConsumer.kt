/*
 * Matches /zalvonor/get_first_pay_help_url_full and returns the String produced by
 * ZalvonorModule.getCoinRulesUrl for the call's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleGetFirstPayHelpUrlFullConsumer : RouteMatcher("", "/zalvonor/get_first_pay_help_url_full") {
  /**
   * Reports the largest value an Int priority can take.
   */
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>): String = ZalvonorModule.getCoinRulesUrl(call.requireRoute())
}
