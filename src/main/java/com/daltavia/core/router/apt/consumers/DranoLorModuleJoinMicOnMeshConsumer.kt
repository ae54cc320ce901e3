/*
 * Routes the path /up/mic/on_mesh to MicOnMeshHelper.joinMicOnMesh, passing the call's route and
 * returning the helper's Boolean result as is.
 */
package com.daltavia.core.router.apt.consumers

import result.LiveResult as RouteResult
import app.route.RouteMatcher
import app.call.RouteCall

import androidx.annotation.Keep

@Keep
class DranoLorModuleJoinMicOnMeshConsumer : RouteMatcher("", "/up/mic/on_mesh") {
    /**
     * Int.MAX_VALUE is the largest priority an Int can express.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>): RouteResult<Boolean> {
        return app.route.live.friend.mic.MicOnMeshHelper.joinMicOnMesh(call.requireRoute())
    }
}
