package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleEnterDranoLorRoomConsumer : RouteMatcher("", "/friend/live") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Returns Unit, and enterDranoLorRoom receives the whole route context rather than
     * individual arguments.
     */
    override fun consume(call: RouteCall<*>) {
        DranoLorModule.enterDranoLorRoom(call.requireRoute())
    }
}
