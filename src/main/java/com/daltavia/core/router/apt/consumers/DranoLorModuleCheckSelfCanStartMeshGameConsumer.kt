/*
 * Answers /check/self/can/start_mesh with the nullable Boolean that
 * DranoLorModule.canOperateAsLeader gives for the call's route context.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import app.route.RouteMatcher

@Keep
class DranoLorModuleCheckSelfCanStartMeshGameConsumer :
    RouteMatcher("", "/check/self/can/start_mesh") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Boolean? {
        return DranoLorModule.canOperateAsLeader(call.requireRoute())
    }
}
