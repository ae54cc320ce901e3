/*
 * Registers the two like-matched fragments under their own paths, "/home/like_matched" and
 * "/home/like_matched_new", and gives each an injection entry that pairs it with its Injection
 * class.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.home.LikeMatchedFragment
import cn.com.elradex.home.LikeMatchedFragmentInjection
import cn.com.elradex.home.LikeMatchedFragmentNew
import cn.com.elradex.home.LikeMatchedFragmentNewInjection

import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import app.pay.model.ComponentType

/**
 * Keep the home api module class.
 */
@Keep
class HomeApiModule : RouterModule {
    /**
     * Returns the meta.
     */
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version = -1
            // The two routes are separate entries with distinct path keys, so a caller reaches
            // LikeMatchedFragment or LikeMatchedFragmentNew only through the path string it
            // passes.
            routes.put("/home/like_matched_new",
                RouteInfo("/home/like_matched_new", ComponentType.FRAGMENT, LikeMatchedFragmentNew::class.java))
            routes.put("/home/like_matched",
                RouteInfo("/home/like_matched", ComponentType.FRAGMENT, LikeMatchedFragment::class.java))
            // Each key is the fully qualified class name typed as text, so renaming or moving
            // either fragment needs its string updated here as well.
            injections.put("cn.com.elradex.home.LikeMatchedFragment",
                InjectionInfo(LikeMatchedFragment::class.java, LikeMatchedFragmentInjection::class.java))
            injections.put("cn.com.elradex.home.LikeMatchedFragmentNew",
                InjectionInfo(LikeMatchedFragmentNew::class.java, LikeMatchedFragmentNewInjection::class.java))
        }
    }
}
