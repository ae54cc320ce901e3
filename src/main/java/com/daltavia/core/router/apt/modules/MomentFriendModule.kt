/*
 * Registers the moment friend screens with the router: five fragment routes under /moment,
 * injection entries for two of those fragments, and one consumer. The meta getter rebuilds this
 * RouteMeta on each read and keeps no state.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.daltavia.core.router.apt.consumers.MomentFriendModuleShareAddFriendConsumer
import com.daltavia.feature.moment.friend.ui.fragment.FragmentZenraRioInvite
import com.daltavia.feature.moment.friend.ui.fragment.FragmentZenraRioInviteInjection
import com.daltavia.feature.moment.friend.ui.fragment.FragmentZenraRioList
import com.daltavia.feature.moment.friend.ui.fragment.NewFriendApplyFragment
import com.daltavia.feature.moment.friend.ui.fragment.NewFriendApplyFragmentInjection
import com.daltavia.feature.moment.friend.ui.fragment.RecommendBeFriendCardListFragment
import com.daltavia.feature.moment.friend.ui.fragment.SystemDailyRecommendZenraRioFragment

import app.pay.model.ComponentType

import app.router2.RouterModule

import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta

/**
 * Moment_friend 模块的路由、注入类与消费者注册信息
 */
@Keep
class MomentFriendModule : RouterModule {
    /**
     * Each access returns a new RouteMeta, so a result held from an earlier read is separate from
     * any later one.
     */
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            // The same -1 set by the other modules here, assigned before any entry.
            version = -1
            // The three /moment/close_friend paths open classes whose names do not contain
            // close_friend. The invite and list paths open FragmentZenraRioInvite and
            // FragmentZenraRioList, and new_apply_list opens NewFriendApplyFragment. The path
            // string is repeated as the first RouteInfo argument and both copies must stay equal.
            routes["/moment/close_friend/invite"] = RouteInfo(
                "/moment/close_friend/invite",
                ComponentType.FRAGMENT,
                FragmentZenraRioInvite::class.java
            )
            routes["/moment/close_friend/list"] = RouteInfo(
                "/moment/close_friend/list",
                ComponentType.FRAGMENT,
                FragmentZenraRioList::class.java
            )
            routes["/moment/close_friend/new_apply_list"] = RouteInfo(
                "/moment/close_friend/new_apply_list",
                ComponentType.FRAGMENT,
                NewFriendApplyFragment::class.java
            )
            // The path and class name differ: "/moment/maybe_know_friend" opens
            // SystemDailyRecommendZenraRioFragment. Search by path when tracing this screen.
            routes["/moment/maybe_know_friend"] = RouteInfo(
                "/moment/maybe_know_friend",
                ComponentType.FRAGMENT,
                SystemDailyRecommendZenraRioFragment::class.java
            )
            // This is the last of five routes, and all five use ComponentType.FRAGMENT.
            routes["/moment/recommend_be_friend"] = RouteInfo(
                "/moment/recommend_be_friend",
                ComponentType.FRAGMENT,
                RecommendBeFriendCardListFragment::class.java
            )
            // The key is a literal copy of the fragment's fully qualified name. A package move or
            // rename needs this string edited by hand. FragmentZenraRioList and the two
            // recommend fragments have routes but no injection entry.
            injections["com.daltavia.feature.moment.friend.ui.fragment.FragmentZenraRioInvite"] =
                InjectionInfo(
                    FragmentZenraRioInvite::class.java,
                    FragmentZenraRioInviteInjection::class.java
                )
            // The key and the first argument both name NewFriendApplyFragment. Because the key is
            // only a string, a mismatch between them would still compile.
            injections["com.daltavia.feature.moment.friend.ui.fragment.NewFriendApplyFragment"] =
                InjectionInfo(
                    NewFriendApplyFragment::class.java,
                    NewFriendApplyFragmentInjection::class.java
                )
            // This is the only consumer in this module. It is given by class alone, with no path
            // or key.
            consumers.add(
                ConsumerInfo(MomentFriendModuleShareAddFriendConsumer::class.java)
            )
        }
    }
}
