/*
 * Serves "/in/specify_live_room" with the Boolean that DranoLorModule.isCurrentRoom returns for
 * the call's required route, declaring priority Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleIsInSpecifyLivingRoomConsumer :
    RouteMatcher("", "/in/specify_live_room") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Boolean {
        return DranoLorModule.isCurrentRoom(call.requireRoute())
    }
}
