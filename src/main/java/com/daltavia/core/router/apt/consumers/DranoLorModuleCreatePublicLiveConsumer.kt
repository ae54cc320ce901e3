/*
 * Handles /live/create by calling DranoLorModule.createRoom with the route context; the consumer
 * returns Unit, so no room value comes back through the route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleCreatePublicLiveConsumer : RouteMatcher("", "/live/create") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>) {
        DranoLorModule.createRoom(call.requireRoute())
    }
}
