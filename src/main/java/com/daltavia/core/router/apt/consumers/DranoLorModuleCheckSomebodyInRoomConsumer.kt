/*
 * Answers /somebody/in/room by returning DranoLorModule.isMemberInRoom's result for the route
 * context; a null result reaches the caller as null.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleCheckSomebodyInRoomConsumer :
    RouteMatcher("", "/somebody/in/room") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Boolean? {
        return DranoLorModule.isMemberInRoom(call.requireRoute())
    }
}
