/*
 * Handles /follow/somebody by returning DranoLorModule.applyToTarget's result for the route
 * context, exposed to the router as Any? whatever its real type.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleFollowTaConsumer : RouteMatcher("", "/follow/somebody") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Any? {
        return DranoLorModule.applyToTarget(call.requireRoute())
    }
}
