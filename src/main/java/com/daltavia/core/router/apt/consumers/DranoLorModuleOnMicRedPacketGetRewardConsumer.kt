package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleOnMicRedPacketGetRewardConsumer :
    RouteMatcher("", "/on/mic/red_packet/get_reward/anim") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: Call2<*>): Any? {
        DranoLorModule.showMicRedPacket(call.requireRoute())
        return Unit
    }
}
