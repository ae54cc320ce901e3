/*
 * Routes the path "/notify/refresh/red_package" to DranoLorModule.hideMicRedPacket and passes it
 * the value of call.requireRoute().
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleNotifyRefreshRedPackageAmountConsumer :
    RouteMatcher("", "/notify/refresh/red_package") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Any? {
        DranoLorModule.hideMicRedPacket(call.requireRoute())
        // Returns Unit regardless of what hideMicRedPacket returns.
        return Unit
    }
}
