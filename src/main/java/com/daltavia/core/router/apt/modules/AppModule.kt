/*
 * Declares the app shell's routes: path "/" opens MainActivity as an activity and "/home/main"
 * opens MainFragment as a fragment, and AppRouteNavigateConsumer is registered as a consumer.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.ui.MainActivity
import cn.com.elradex.ui.home.MainFragment

import com.daltavia.core.router.apt.consumers.AppRouteNavigateConsumer

import app.router.model.ConsumerInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import app.pay.model.ComponentType

/**
 * Keep the app module class.
 */
@Keep
class AppModule : RouterModule {
    /**
     * Returns the meta.
     */
    override val meta: RouteMeta
        get() {
        // The getter builds a new RouteMeta on every read of meta, so no state is kept in this
        // class between calls.
        return RouteMeta().apply {
            version = -1
            routes.put("/", RouteInfo("/", ComponentType.ACTIVITY, MainActivity::class.java))
            routes.put("/home/main", RouteInfo("/home/main", ComponentType.FRAGMENT, MainFragment::class.java))
            consumers.add(ConsumerInfo(AppRouteNavigateConsumer::class.java))
            consumers.add(ConsumerInfo(AppRouteNavigateConsumer::class.java))
        }
    }
}
