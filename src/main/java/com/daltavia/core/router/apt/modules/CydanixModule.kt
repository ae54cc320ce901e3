/*
 * Builds the router registration for the main screens: one activity route and two fragment routes,
 * injection pairs for the two fragments, and seven consumer classes. These are exposed through the
 * RouterModule meta property. Each read of that property runs the getter below and returns a newly
 * filled RouteMeta, so nothing is cached or shared between reads.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.cydanix.MainActivity
import com.cydanix.home.MainFragment
import com.cydanix.home.MainFragmentInjection
import com.cydanix.tourist.home.TouristMainFragment
import com.cydanix.tourist.home.TouristMainFragmentInjection
import com.daltavia.core.router.apt.consumers.AppRouteNavigateConsumer
import com.daltavia.core.router.apt.consumers.MainModuleAddApmTagConsumer
import com.daltavia.core.router.apt.consumers.MainModuleChangeMainTabConsumer
import com.daltavia.core.router.apt.consumers.MainModuleCheckShowBigDialogConsumer
import com.daltavia.core.router.apt.consumers.MainModuleGetCurrentTabIndexConsumer
import com.daltavia.core.router.apt.consumers.MainModuleGotoFeedbackPageIgnoreAppealConsumer
import com.daltavia.core.router.apt.consumers.MainModuleResetIgnoreAppealFlagConsumer

@Keep
class CydanixModule : RouterModule {
    /**
     * The getter has no backing field, so a caller that mutates the returned RouteMeta does not
     * change what the next read returns.
     */
    override val meta: RouteMeta
        get() {
        val meta = RouteMeta()
        meta.version = -1
        // 主页
        meta.routes["/"] = RouteInfo("/", ComponentType.ACTIVITY, MainActivity::class.java)
        meta.routes["/home"] = RouteInfo("/home", ComponentType.FRAGMENT, MainFragment::class.java)
        meta.routes["/tourist/home"] = RouteInfo("/tourist/home", ComponentType.FRAGMENT, TouristMainFragment::class.java)
        // Injection keys are the fully qualified names of the target classes, written as string
        // literals. They must be edited by hand if a fragment is moved or renamed. MainActivity is
        // routed but gets no injection entry.
        meta.injections["com.cydanix.home.MainFragment"] = InjectionInfo(MainFragment::class.java, MainFragmentInjection::class.java)
        meta.injections["com.cydanix.tourist.home.TouristMainFragment"] = InjectionInfo(TouristMainFragment::class.java, TouristMainFragmentInjection::class.java)
        meta.consumers += ConsumerInfo(AppRouteNavigateConsumer::class.java)
        meta.consumers += ConsumerInfo(MainModuleAddApmTagConsumer::class.java)
        meta.consumers += ConsumerInfo(MainModuleChangeMainTabConsumer::class.java)
        meta.consumers += ConsumerInfo(MainModuleCheckShowBigDialogConsumer::class.java)
        meta.consumers += ConsumerInfo(MainModuleGetCurrentTabIndexConsumer::class.java)
        meta.consumers += ConsumerInfo(MainModuleGotoFeedbackPageIgnoreAppealConsumer::class.java)
        meta.consumers += ConsumerInfo(MainModuleResetIgnoreAppealFlagConsumer::class.java)
        return meta
    }
}
