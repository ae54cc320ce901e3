package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.res2.WebViewManager
import app.route.RouteMatcher

@Keep
class WebViewModuleShowWebDialogInMainContainerConsumer :
    RouteMatcher("", "/show/web/dialog") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Forwards to dispatch, which hands the route to WebViewManager.openWebView; callers get back
     * only Unit.
     */
    override fun consume(call: Call2<*>): Unit {
        dispatch(call)
        return Unit
    }

    fun dispatch(call: Call2<*>) {
        val route = call.requireRoute()
        WebViewManager.openWebView(route)
    }
}
