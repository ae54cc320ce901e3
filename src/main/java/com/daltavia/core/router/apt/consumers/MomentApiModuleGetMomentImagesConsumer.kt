/*
 * Handles route "/moment/image". Unlike the consumers that return Unit, it returns what
 * MomentRouteActions.fetchMomentImageUrls gives for call.requireRoute(), and the Any? type lets
 * null pass through.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resources3.MomentRouteActions
import app.route.RouteMatcher

@Keep
class MomentApiModuleGetMomentImagesConsumer : RouteMatcher("", "/moment/image") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>): Any? {
        return MomentRouteActions.fetchMomentImageUrls(call.requireRoute())
    }
}
