package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call
import app.res2.WebViewManager
import app.route.RouteMatcher

@Keep
class WebViewModuleShowWebDialogInMainContainerConsumer :
    RouteMatcher<Unit>("", "/show/web/dialog") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Forwards to dispatch, which hands the route to WebViewManager.openWebView; callers get back
     * only Unit.
     */
    override fun consume(call: Call<*>): Unit {
        dispatch(call)
        return Unit
    }

    fun dispatch(call: Call<*>) {
        val route = call.requireRoute()
        WebViewManager.openWebView(route)
    }
}
