/*
 * Matches the path "/upload/rtc/error_log" and returns whatever DranoLorModule.uploadRtcLog yields
 * for the call's route, typed as Any?; its priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleUploadRtcErrorLogConsumer :
  RouteMatcher("", "/upload/rtc/error_log") {

  override fun getPriority(): Int = Int.MAX_VALUE

  override fun consume(call: RouteCall<*>): Any? =
    DranoLorModule.uploadRtcLog(call.requireRoute())
}
