package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.home.LikeMatchedFragment
import cn.com.elradex.home.LikeMatchedFragmentInjection
import cn.com.elradex.home.LikeMatchedFragmentNew
import cn.com.elradex.home.LikeMatchedFragmentNewInjection

import base.shared.core.router.module.data.InjectionData
import base.shared.core.router.module.data.RouteData
import base.shared.core.router.module.data.ModuleMeta
import base.shared.core.router.module.api.RouterModule
import base.shared.core.router.route.RouteType

/**
 * Keep the home api module class.
 */
@Keep
class HomeApiModule : RouterModule {
    /**
     * Returns the meta.
     */
    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            setPriority(-1)
            // The old and new like-matched fragments stay routable side by side under separate
            // paths. The caller's path alone decides which one is used.
            fragmentRouterDataMap.put("/home/like_matched_new",
                RouteData("/home/like_matched_new", RouteType.FRAGMENT, LikeMatchedFragmentNew::class.java))
            fragmentRouterDataMap.put("/home/like_matched",
                RouteData("/home/like_matched", RouteType.FRAGMENT, LikeMatchedFragment::class.java))
            // Each injection key is its own class's qualified name. LikeMatchedFragmentNew needs
            // its separate entry below and does not reuse this one.
            fragmentInjectDataMap.put("cn.com.elradex.home.LikeMatchedFragment",
                InjectionData(LikeMatchedFragment::class.java, LikeMatchedFragmentInjection::class.java))
            fragmentInjectDataMap.put("cn.com.elradex.home.LikeMatchedFragmentNew",
                InjectionData(LikeMatchedFragmentNew::class.java, LikeMatchedFragmentNewInjection::class.java))
        }
    }
}
