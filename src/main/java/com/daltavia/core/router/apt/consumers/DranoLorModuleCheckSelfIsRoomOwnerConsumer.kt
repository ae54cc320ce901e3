/*
 * Answers /self/is/room_owner with the Boolean? that DranoLorModule.isRoomOwner gives for the
 * route context.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleCheckSelfIsRoomOwnerConsumer :
    RouteMatcher("", "/self/is/room_owner") {
    /**
     * Returns Int.MAX_VALUE, the highest value an Int can take, whatever the call.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Boolean? {
        return DranoLorModule.isRoomOwner(call.requireRoute())
    }
}
