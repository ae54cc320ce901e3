/*
 * Handles route calls for /bind/relation/dialog with Int.MAX_VALUE priority by passing the call's
 * required route to BindRelationRouter.show.
 */
package com.daltavia.core.router.apt.consumers

import base.core.ui.router.promise.Promise
import app.call.RouteCall
import app.route.RouteMatcher
import base.feature.friendlive.router.bind.BindRelationRouter

import androidx.annotation.Keep

@Keep
class DranoLorModuleShowBindRelationDialogConsumer : RouteMatcher("", "/bind/relation/dialog") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Returns the Promise from that call unchanged, including when it is null.
     */
    override fun consume(call: RouteCall<*>): Promise<Boolean>? {
        val result = BindRelationRouter.show(call.requireRoute())
        return result
    }
}
