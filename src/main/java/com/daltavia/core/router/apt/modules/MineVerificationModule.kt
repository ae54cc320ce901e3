package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.mine.verification.AuthCenterFragment
import cn.com.elradex.mine.verification.AuthChatRealNameFragment
import cn.com.elradex.mine.verification.AuthChatRealNameFragmentInjection
import cn.com.elradex.mine.verification.AuthRealNameFragment
import cn.com.elradex.mine.verification.AuthRealNameFragmentInjection

import base.shared.core.router.module.data.InjectionData
import base.shared.core.router.module.data.RouteData
import base.shared.core.router.module.data.ModuleMeta
import base.shared.core.router.module.api.RouterModule
import base.shared.core.router.route.RouteType

/**
 * Keep the mine verification module class.
 */
@Keep
class MineVerificationModule : RouterModule {
    /**
     * Returns the meta.
     */
    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            setPriority(-1)
            // "/auth/real_name" and "/chat/auth/real_name" are separate keys for separate
            // fragments. Each key resolves only to its own class.
            fragmentRouterDataMap.put("/auth/real_name",
                RouteData("/auth/real_name", RouteType.FRAGMENT, AuthRealNameFragment::class.java))
            fragmentRouterDataMap.put("/chat/auth/real_name",
                RouteData("/chat/auth/real_name", RouteType.FRAGMENT, AuthChatRealNameFragment::class.java))
            // AuthCenterFragment is routed without an injection entry.
            fragmentRouterDataMap.put("/auth/auth_center",
                RouteData("/auth/auth_center", RouteType.FRAGMENT, AuthCenterFragment::class.java))
            fragmentInjectDataMap.put("cn.com.elradex.mine.verification.AuthRealNameFragment",
                InjectionData(AuthRealNameFragment::class.java, AuthRealNameFragmentInjection::class.java))
            fragmentInjectDataMap.put("cn.com.elradex.mine.verification.AuthChatRealNameFragment",
                InjectionData(AuthChatRealNameFragment::class.java, AuthChatRealNameFragmentInjection::class.java))
        }
    }
}
