/*
 * Routes the path "/on/mic/red_packet/get_reward/anim" to DranoLorModule.showMicRedPacket and
 * passes it the value of call.requireRoute().
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleOnMicRedPacketGetRewardConsumer :
    RouteMatcher("", "/on/mic/red_packet/get_reward/anim") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Any? {
        DranoLorModule.showMicRedPacket(call.requireRoute())
        // Unit goes back to the router, not the result of showMicRedPacket.
        return Unit
    }
}
