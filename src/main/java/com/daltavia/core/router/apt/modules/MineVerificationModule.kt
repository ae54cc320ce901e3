/*
 * Registers three verification fragments as routes. The two real-name fragments also get injection
 * entries, while AuthCenterFragment is reachable by path only.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.mine.verification.AuthCenterFragment
import cn.com.elradex.mine.verification.AuthChatRealNameFragment
import cn.com.elradex.mine.verification.AuthChatRealNameFragmentInjection
import cn.com.elradex.mine.verification.AuthRealNameFragment
import cn.com.elradex.mine.verification.AuthRealNameFragmentInjection

import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import app.pay.model.ComponentType

/**
 * Keep the mine verification module class.
 */
@Keep
class MineVerificationModule : RouterModule {
    /**
     * Returns the meta.
     */
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version = -1
            // There are two separate real-name paths, "/auth/real_name" for AuthRealNameFragment
            // and "/chat/auth/real_name" for AuthChatRealNameFragment, so the caller's path
            // decides which fragment opens.
            routes.put("/auth/real_name",
                RouteInfo("/auth/real_name", ComponentType.FRAGMENT, AuthRealNameFragment::class.java))
            routes.put("/chat/auth/real_name",
                RouteInfo("/chat/auth/real_name", ComponentType.FRAGMENT, AuthChatRealNameFragment::class.java))
            routes.put("/auth/auth_center",
                RouteInfo("/auth/auth_center", ComponentType.FRAGMENT, AuthCenterFragment::class.java))
            // Each key is a fully qualified class name written as text. Giving AuthCenterFragment
            // an injection entry would need an Injection class for it and a key written the same
            // way.
            injections.put("cn.com.elradex.mine.verification.AuthRealNameFragment",
                InjectionInfo(AuthRealNameFragment::class.java, AuthRealNameFragmentInjection::class.java))
            injections.put("cn.com.elradex.mine.verification.AuthChatRealNameFragment",
                InjectionInfo(AuthChatRealNameFragment::class.java, AuthChatRealNameFragmentInjection::class.java))
        }
    }
}
