/*
 * Answers /check/member/in_mic with the nullable Boolean from DranoLorModule.isMemberAvailable,
 * passed through unchanged, so callers must handle null as well as true and false.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleCheckMemberIsMicOpenConsumer :
    RouteMatcher("", "/check/member/in_mic") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Boolean? {
        return DranoLorModule.isMemberAvailable(call.requireRoute())
    }
}
