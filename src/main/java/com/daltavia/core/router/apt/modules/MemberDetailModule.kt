/*
 * Registers the member detail and interest list fragments as routes and pairs both with their
 * Injection classes.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.member_detail.DetailFragment
import cn.com.elradex.member_detail.DetailFragmentInjection
import cn.com.elradex.member_detail.InterestListFragment
import cn.com.elradex.member_detail.InterestListFragmentInjection

import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import app.pay.model.ComponentType

/**
 * Keep the member detail module class.
 */
@Keep
class MemberDetailModule : RouterModule {
    /**
     * Returns the meta.
     */
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version = -1
            // The two paths use different prefixes, "/detail/" for DetailFragment and "/member/"
            // for InterestListFragment, so a path's prefix does not follow the shared package
            // cn.com.elradex.member_detail.
            routes.put("/detail/member_detail",
                RouteInfo("/detail/member_detail", ComponentType.FRAGMENT, DetailFragment::class.java))
            routes.put("/member/interest",
                RouteInfo("/member/interest", ComponentType.FRAGMENT, InterestListFragment::class.java))
            // Keys are the fully qualified class names as text, matching the imports above, and
            // they must change together with any move of the classes.
            injections.put("cn.com.elradex.member_detail.InterestListFragment",
                InjectionInfo(InterestListFragment::class.java, InterestListFragmentInjection::class.java))
            injections.put("cn.com.elradex.member_detail.DetailFragment",
                InjectionInfo(DetailFragment::class.java, DetailFragmentInjection::class.java))
        }
    }
}
