package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleMinimizeLiveRoomConsumer :
    RouteMatcher("", "/minimize/live/room") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: Call2<*>): Any? {
        DranoLorModule.closeRoom(call.requireRoute())
        return Unit
    }
}
