/*
 * Answers /get/room_id with the nullable Int that DranoLorModule.getRoomId gives for the route
 * context, returned as is, null included.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleGetCurrentRoomIdConsumer :
    RouteMatcher("", "/get/room_id") {
    /**
     * Always Int.MAX_VALUE, the largest Int.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Int? {
        return DranoLorModule.getRoomId(call.requireRoute())
    }
}
