/*
 * Matches with first argument "fragment" and pattern ".+", where the other consumers pass an empty
 * first argument, and returns FragmentLauncher.openRoute's result for the route context as Any?.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import ui.container.FragmentLauncher
import app.route.RouteMatcher

@Keep
class FragmentLauncherStartFragmentConsumer : RouteMatcher("fragment", ".+") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Any? {
        val context = call.requireRoute()
        return FragmentLauncher.openRoute(context)
    }
}
