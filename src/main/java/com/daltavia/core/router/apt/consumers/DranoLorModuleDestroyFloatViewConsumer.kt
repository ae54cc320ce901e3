/*
 * Handles /destroy/float/view by forwarding the route context to DranoLorModule.hideFloatView and
 * returning Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleDestroyFloatViewConsumer :
    RouteMatcher("", "/destroy/float/view") {
    /**
     * Fixed at Int.MAX_VALUE, whatever the call.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>) {
        DranoLorModule.hideFloatView(call.requireRoute())
    }
}
