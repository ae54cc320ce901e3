/*
 * Answers /someone/is/room_owner by passing the route context to DranoLorModule.isTargetRoomOwner
 * and returning its Boolean? unchanged.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleCheckSomeoneIsRoomOwnerConsumer :
    RouteMatcher("", "/someone/is/room_owner") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Null passes straight through to the caller.
     */
    override fun consume(call: RouteCall<*>): Boolean? {
        return DranoLorModule.isTargetRoomOwner(call.requireRoute())
    }
}
