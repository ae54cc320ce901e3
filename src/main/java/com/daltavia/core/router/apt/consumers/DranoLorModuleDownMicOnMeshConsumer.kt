package com.daltavia.core.router.apt.consumers

import app.core.framework.router.result.RouteResult
import app.core.framework.router.route.consumer.BaseConsumer
import app.core.framework.router.route.request.RouteCall

import androidx.annotation.Keep

@Keep
class DranoLorModuleDownMicOnMeshConsumer constructor() : BaseConsumer("", "/down/mic/on_mesh") {
    override val priority: Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>): RouteResult<Boolean> {
        // The call's data goes to the helper unchanged, and the helper's Boolean becomes the route
        // result.
        return app.route.live.friend.mic.MicOnMeshHelper.downMicOnMesh(call.getData())
    }
}
