/*
 * Routes the path "/match/room/by_type" to DranoLorModule.matchByRoomMode and passes it the value
 * of call.requireRoute().
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleMatchRoomByTypeConsumer :
    RouteMatcher("", "/match/room/by_type") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Any? {
        DranoLorModule.matchByRoomMode(call.requireRoute())
        // The router receives Unit here, whatever matchByRoomMode itself returns.
        return Unit
    }
}
