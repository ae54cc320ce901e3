/*
 * Handles /force/quit/room by reading the route context once into a local and passing it to
 * DranoLorModule.forceQuitRoom, then returning Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleForceQuitRoomConsumer : RouteMatcher("", "/force/quit/room") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>) {
        val context = call.requireRoute()
        DranoLorModule.forceQuitRoom(context)
    }
}
