/*
 * Handles /down/mic/on_game by calling DranoLorModule.leaveMic with the route context and
 * returning whatever it gives, typed here only as Any?.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleDownMicOnGameConsumer : RouteMatcher("", "/down/mic/on_game") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Any? {
        return DranoLorModule.leaveMic(call.requireRoute())
    }
}
