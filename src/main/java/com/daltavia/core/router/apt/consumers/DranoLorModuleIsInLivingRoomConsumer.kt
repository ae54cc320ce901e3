package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleIsInLivingRoomConsumer :
    RouteMatcher("", "/in/live_room") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: Call2<*>): Boolean {
        return DranoLorModule.isInRoom(call.requireRoute())
    }
}
