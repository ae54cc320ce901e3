package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleGetCurrentRoomInfoConsumer :
    RouteMatcher("", "/get/room_info") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Returns the DranoLorRoom, or null, exactly as getCurrentRoomInfo gives it, with no check
     * or copy made here.
     */
    override fun consume(call: RouteCall<*>): DranoLorRoom? {
        return DranoLorModule.getLiveRoom(call.requireRoute())
    }
}
