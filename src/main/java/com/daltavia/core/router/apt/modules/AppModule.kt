package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.ui.MainActivity
import cn.com.elradex.ui.home.MainFragment

import com.daltavia.core.router.apt.consumers.AppRouteNavigateConsumer

import base.shared.core.router.module.data.ConsumerData
import base.shared.core.router.module.data.RouteData
import base.shared.core.router.module.data.ModuleMeta
import base.shared.core.router.module.api.RouterModule
import base.shared.core.router.route.RouteType

/**
 * Keep the app module class.
 */
@Keep
class AppModule : RouterModule {
    /**
     * Returns the meta.
     */
    override fun getMeta(): ModuleMeta {
        // Builds a new ModuleMeta on each call. Every route key repeats the path given to its
        // RouteData, so the two strings must be changed together.
        return ModuleMeta().apply {
            setPriority(-1)
            // The root path is stored in fragmentRouterDataMap but typed as an ACTIVITY route.
            fragmentRouterDataMap.put("/", RouteData("/", RouteType.ACTIVITY, MainActivity::class.java))
            fragmentRouterDataMap.put("/home/main", RouteData("/home/main", RouteType.FRAGMENT, MainFragment::class.java))
            consumers.add(ConsumerData(AppRouteNavigateConsumer::class.java))
            consumers.add(ConsumerData(AppRouteNavigateConsumer::class.java))
        }
    }
}
