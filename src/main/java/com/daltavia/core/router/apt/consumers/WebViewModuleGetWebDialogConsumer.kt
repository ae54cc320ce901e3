/*
 * Answers "/get/web/dialog" by building a BaseDialogFragment from the call's route through
 * WebViewManager.createDialogFragment and returning it.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.res2.WebViewManager
import app.route.RouteMatcher
import com.daltavia.core.uikit.containers.BaseDialogFragment

@Keep
class WebViewModuleGetWebDialogConsumer :
    RouteMatcher("", "/get/web/dialog") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * The override narrows the return type to BaseDialogFragment, so callers receive a typed
     * dialog rather than Any? or Unit.
     */
    override fun consume(call: RouteCall<*>): BaseDialogFragment {
        val route = call.requireRoute()
        return WebViewManager.createDialogFragment(route)
    }
}
