package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.api.ApiCall
import app.call.Call2
import app.route.RouteMatcher
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.zalvonor.ZalvonorModule

@Keep
class ZalvonorModuleGetCachedCPGiftPackageActivityConsumer :
  RouteMatcher<@JvmSuppressWildcards ApiCall<ActivityCPGiftPackageBean>>("", "/zalvonor/get/cached_cp_gift_package") {

  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: Call2<*>): ApiCall<ActivityCPGiftPackageBean> =
    ZalvonorModule.getCachedCpGiftPackage(call.requireRoute())
}
