/*
 * Answers /check/self/bind with the nullable Boolean from DranoLorModule.hasWaitingList; nothing
 * is computed locally, and the route is paired with that method only here.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleCheckSelfHasBindRelationConsumer :
    RouteMatcher("", "/check/self/bind") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Boolean? {
        return DranoLorModule.hasWaitingList(call.requireRoute())
    }
}
