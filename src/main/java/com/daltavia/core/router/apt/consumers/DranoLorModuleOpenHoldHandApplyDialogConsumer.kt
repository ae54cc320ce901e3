/*
 * Routes the path "/open/hold_hand/apply_dialog" to DranoLorModule.showHandHoldApply and passes it
 * the value of call.requireRoute().
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleOpenHoldHandApplyDialogConsumer :
    RouteMatcher("", "/open/hold_hand/apply_dialog") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Any? {
        DranoLorModule.showHandHoldApply(call.requireRoute())
        // The router gets Unit, because the result of showHandHoldApply is not forwarded.
        return Unit
    }
}
