/*
 * Builds the auth module's router metadata. "/auth/start" maps to AuthEntryPointFragment, that
 * fragment is paired with its injection class, and three consumers are listed. Every read of meta
 * fills a new RouteMeta in that order.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.daltavia.core.router.apt.consumers.AuthModuleAuthOnlyForGameConsumer
import com.daltavia.core.router.apt.consumers.AuthRouteShowAuthDialogConsumer
import com.daltavia.core.router.apt.consumers.AuthRouteShowAuthDialogNewConsumer
import com.daltavia.feature.auth.ui.AuthEntryPointFragment
import com.daltavia.feature.auth.ui.AuthEntryPointFragmentInjection

@Keep
class AuthApiModule : RouterModule {
    /**
     * The getter has no backing field, so each access builds a new RouteMeta.
     */
    override val meta: RouteMeta
        get() {
        val meta = RouteMeta()
        meta.version = -1
        run {
            val path = "/auth/start"
            val clazz = AuthEntryPointFragment::class.java
            val type = ComponentType.FRAGMENT
            meta.routes.put(path, RouteInfo(path, type, clazz))
        }
        run {
            // The key is a literal equal to the target's fully qualified name. It is not derived
            // from the class, so moving or renaming AuthEntryPointFragment means editing this
            // string as well.
            val key = "com.daltavia.feature.auth.ui.AuthEntryPointFragment"
            val target = AuthEntryPointFragment::class.java
            val injection = AuthEntryPointFragmentInjection::class.java
            meta.injections.put(key, InjectionInfo(target, injection))
        }
        meta.consumers.add(ConsumerInfo(AuthModuleAuthOnlyForGameConsumer::class.java))
        meta.consumers.add(ConsumerInfo(AuthRouteShowAuthDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(AuthRouteShowAuthDialogNewConsumer::class.java))
        return meta
    }
}
