/*
 * Handles "/show/web/dialog" for its side effect: consume forwards to dispatch, which passes the
 * call's route to WebViewManager.openWebView and returns nothing.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.res2.WebViewManager
import app.route.RouteMatcher

@Keep
class WebViewModuleShowWebDialogInMainContainerConsumer :
    RouteMatcher("", "/show/web/dialog") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Unit {
        dispatch(call)
        return Unit
    }

    /**
     * Gets the route once and hands it on unchanged, without reading any parameters here.
     */
    fun dispatch(call: RouteCall<*>) {
        val route = call.requireRoute()
        WebViewManager.openWebView(route)
    }
}
