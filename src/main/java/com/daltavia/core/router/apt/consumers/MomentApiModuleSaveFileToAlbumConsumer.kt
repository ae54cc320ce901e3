/*
 * Handles route "/moment/save_file_to_album" by giving call.requireRoute() to
 * MomentRouteActions.saveFileToAlbum through handleCall, and consume returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resources3.MomentRouteActions
import app.route.RouteMatcher

@Keep
class MomentApiModuleSaveFileToAlbumConsumer : RouteMatcher("", "/moment/save_file_to_album") {

    override fun consume(call: RouteCall<*>) = handleCall(call)

    /**
     * Int.MAX_VALUE is the highest priority an Int allows.
     */
    override fun getPriority() = Int.MAX_VALUE

    fun handleCall(call: RouteCall<*>) {
        MomentRouteActions.saveFileToAlbum(call.requireRoute())
    }
}
