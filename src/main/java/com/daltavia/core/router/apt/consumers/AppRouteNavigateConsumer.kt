/*
 * Catch-all consumer: its path /.+ is written as a pattern covering any non-empty path, and it
 * hands the route to NavigationHelper.navigate.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.navigation.NavigationHelper
import app.route.RouteMatcher

@Keep
class AppRouteNavigateConsumer: RouteMatcher("","/.+") {

    /**
     * A priority of 1, against the Int.MAX_VALUE used by every specific-path consumer in these
     * files.
     */
    override fun getPriority(): Int {
        return 1
    }

    override fun consume(call: RouteCall<*>): Any? {
        return NavigationHelper.navigate(call.requireRoute())
    }
}
