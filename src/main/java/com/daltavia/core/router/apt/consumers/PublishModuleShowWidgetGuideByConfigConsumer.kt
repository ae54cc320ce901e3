/*
 * Handles "/moment/show_update_widget_guide_by_config" for its side effect, going through dispatch
 * to MomentPublishManager.checkRoute with the call's route, and returns Unit.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.moment.publish.MomentPublishManager
import app.route.RouteMatcher

@Keep
class PublishModuleShowWidgetGuideByConfigConsumer :
    RouteMatcher("", "/moment/show_update_widget_guide_by_config") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Only delegates, so work added here would be skipped by callers that use dispatch directly.
     */
    override fun consume(call: RouteCall<*>): Unit {
        dispatch(call)
        return Unit
    }

    fun dispatch(call: RouteCall<*>) {
        val route = call.requireRoute()
        MomentPublishManager.checkRoute(route)
    }
}
