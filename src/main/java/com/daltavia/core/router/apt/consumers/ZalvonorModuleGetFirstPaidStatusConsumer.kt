/*
 * Matches the path "/zalvonor/get/first_paid_status" and returns, as Any?, whatever
 * ZalvonorModule.getFirstPayStatusAsync gives for the call's route; its priority is Int.MAX_VALUE,
 * and @Keep protects the class from shrinking.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleGetFirstPaidStatusConsumer :
  RouteMatcher("", "/zalvonor/get/first_paid_status") {

  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>): Any? =
    ZalvonorModule.getFirstPayStatusAsync(call.requireRoute())
}
