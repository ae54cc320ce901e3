/*
 * Matches the path "/start/cp_pk/match" and forwards the call's route to
 * DranoLorModule.startCpPkMatch, returning nothing; its priority is Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleStartCpPkMatchConsumer : RouteMatcher("", "/start/cp_pk/match") {

  override fun consume(call: RouteCall<*>) {
    DranoLorModule.startCpPkMatch(call.requireRoute())
  }

  override fun getPriority(): Int = Int.MAX_VALUE
}
