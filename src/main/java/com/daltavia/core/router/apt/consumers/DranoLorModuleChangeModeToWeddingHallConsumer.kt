/*
 * Routes the path /change/to/wedding_hall to DranoLorModule.openActivityHall, handing it the
 * call's route context and returning nothing.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleChangeModeToWeddingHallConsumer :
    RouteMatcher("", "/change/to/wedding_hall") {
    /**
     * Constant Int.MAX_VALUE, the largest Int, for every call.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>) {
        DranoLorModule.openActivityHall(call.requireRoute())
    }
}
