/*
 * Matches the path "/zalvonor/get/cached_cp_gift_package" and returns, as Any?, whatever
 * ZalvonorModule.getCachedCPGiftPackageActivity gives for the call's route; its priority is
 * Int.MAX_VALUE, and @Keep stops code shrinking from removing the class.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleGetCachedCPGiftPackageActivityConsumer :
  RouteMatcher("", "/zalvonor/get/cached_cp_gift_package") {

  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>): Any? =
    ZalvonorModule.getCachedCPGiftPackageActivity(call.requireRoute())
}
