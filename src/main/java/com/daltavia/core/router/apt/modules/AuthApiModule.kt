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
    override fun getMeta(): RouteMeta {
        val meta = RouteMeta()
        meta.setVersion(-1)
        // Each run block scopes its own path, clazz and type, so the same names can be reused per
        // entry.
        run {
            val path = "/auth/start"
            val clazz = AuthEntryPointFragment::class.java
            val type = ComponentType.FRAGMENT
            meta.getRoutes().put(path, RouteInfo(path, type, clazz))
        }
        run {
            // Literal copy of the target's fully qualified name; it will not follow a rename or
            // package move.
            val key = "com.daltavia.feature.auth.ui.AuthEntryPointFragment"
            val target = AuthEntryPointFragment::class.java
            val injection = AuthEntryPointFragmentInjection::class.java
            meta.getInjections().put(key, InjectionInfo(target, injection))
        }
        // Consumers are given by class only; no instance is created here.
        meta.getConsumers().add(ConsumerInfo(AuthModuleAuthOnlyForGameConsumer::class.java))
        meta.getConsumers().add(ConsumerInfo(AuthRouteShowAuthDialogConsumer::class.java))
        meta.getConsumers().add(ConsumerInfo(AuthRouteShowAuthDialogNewConsumer::class.java))
        return meta
    }
}
