/*
 * Answers /get/cp/game_id with the nullable Int from DranoLorModule.getTrystStatus, so the
 * returned number is whatever that method reports for the route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleGetCpGameIdConsumer :
    RouteMatcher("", "/get/cp/game_id") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Int? {
        return DranoLorModule.getTrystStatus(call.requireRoute())
    }
}
