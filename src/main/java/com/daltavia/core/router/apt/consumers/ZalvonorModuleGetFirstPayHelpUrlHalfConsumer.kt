/*
 * Matches /zalvonor/get_first_pay_help_url_half and returns the String that
 * ZalvonorModule.getFirstPayRulesUrl yields for the call's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleGetFirstPayHelpUrlHalfConsumer : RouteMatcher("", "/zalvonor/get_first_pay_help_url_half") {
  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>): String = ZalvonorModule.getFirstPayRulesUrl(call.requireRoute())
}
