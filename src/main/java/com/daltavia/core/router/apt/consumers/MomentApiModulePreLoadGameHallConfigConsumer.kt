package com.daltavia.core.router.apt.consumers

import app.core.framework.router.route.consumer.BaseConsumer
import app.core.framework.router.route.request.RouteCall

import androidx.annotation.Keep

@Keep
class MomentApiModulePreLoadGameHallConfigConsumer constructor() : BaseConsumer("", "/game_hall/config/preload") {
    override val priority: Int = Int.MAX_VALUE

    /**
     * Returns no route result; the call's data is passed to the loader unchanged to start the
     * preload.
     */
    override fun consume(call: RouteCall<*>) {
        app.core.moment.api.gamehall.GameHallConfigLoader.preload(call.getData())
    }
}
