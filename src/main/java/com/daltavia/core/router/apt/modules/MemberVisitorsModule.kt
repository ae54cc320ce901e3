/*
 * Registers the recent visitors screen with the router: one fragment route at /member/visitors and
 * one injection entry for that fragment, with no consumers. The meta getter builds a new RouteMeta
 * on every read.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.cydanix.member.visitors.fragment.RecentVisitorsFragment
import com.cydanix.member.visitors.fragment.RecentVisitorsFragmentInjection

import app.pay.model.ComponentType

import app.router2.RouterModule

import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta

/**
 * Member_visitors 模块的路由与注入类注册信息
 */
@Keep
class MemberVisitorsModule : RouterModule {
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version = -1
            routes["/member/visitors"] = RouteInfo(
                "/member/visitors",
                ComponentType.FRAGMENT,
                RecentVisitorsFragment::class.java
            )
            // The key must equal RecentVisitorsFragment's fully qualified name, so a rename or
            // package move needs this string edited by hand.
            injections["com.cydanix.member.visitors.fragment.RecentVisitorsFragment"] = InjectionInfo(
                RecentVisitorsFragment::class.java,
                RecentVisitorsFragmentInjection::class.java
            )
        }
    }
}
