package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.resources3.MomentRouteActions
import app.route.RouteMatcher

@Keep
class MomentApiModuleSaveFileToAlbumConsumer : RouteMatcher("", "/moment/save_file_to_album") {

    override fun consume(call: Call2<*>) = handleCall(call)

    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: Call2<*>) {
        MomentRouteActions.saveFileToAlbum(call.requireRoute())
    }
}
