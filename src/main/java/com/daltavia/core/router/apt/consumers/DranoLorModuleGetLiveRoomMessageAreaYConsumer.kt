/*
 * Serves "/live/get_room_message_area_y" with the nullable Float that DranoLorModule.getRoomRatio
 * returns for the call's required route, at priority Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleGetLiveRoomMessageAreaYConsumer :
    RouteMatcher("", "/live/get_room_message_area_y") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Float? {
        return DranoLorModule.getRoomRatio(call.requireRoute())
    }
}
