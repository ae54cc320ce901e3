/*
 * Handles /find/cp/match by passing the call's route context to DranoLorModule.openCpMatching;
 * consume is declared with no return type, so it yields Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleFindCpMatchConsumer : RouteMatcher("", "/find/cp/match") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>) {
        DranoLorModule.openCpMatching(call.requireRoute())
    }
}
