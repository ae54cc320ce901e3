/*
 * Routes the path "/match/room" to DranoLorModule.quickMatch and passes it the value of
 * call.requireRoute().
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleMatchRoomConsumer :
    RouteMatcher("", "/match/room") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Any? {
        DranoLorModule.quickMatch(call.requireRoute())
        // Unit is returned in place of any result from quickMatch.
        return Unit
    }
}
