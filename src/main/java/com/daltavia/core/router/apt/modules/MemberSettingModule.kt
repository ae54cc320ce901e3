/*
 * Registers the member settings screens with the router as one RouteMeta. It holds nine routes,
 * each tying a path to a component type and class, one injection entry for
 * TeenModelPasswordFragment, and four consumer classes. The meta getter fills all of it inside one
 * apply block and keeps nothing between reads, so the class holds no state.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.cydanix.member.setting.dialog.MemberShareDialog
import com.cydanix.member.setting.fragment.DevBrowserFragment
import com.cydanix.member.setting.fragment.MemberSettingFragment
import com.cydanix.member.setting.fragment.greet.GreetSettingFragment
import com.cydanix.member.setting.fragment.teen.TeenModelCurfewLimitFragment
import com.cydanix.member.setting.fragment.teen.TeenModelFortyLimitFragment
import com.cydanix.member.setting.fragment.teen.TeenModelPasswordFragment
import com.cydanix.member.setting.fragment.teen.TeenModelPasswordFragmentInjection
import com.cydanix.member.setting.test.TestDomainActivity
import com.cydanix.member.setting.tourist.TouristMemberSettingFragment
import com.daltavia.core.router.apt.consumers.MemberSettingModuleGotoFeedbackPageConsumer
import com.daltavia.core.router.apt.consumers.MemberSettingModuleGotoGiveCommentsConsumer
import com.daltavia.core.router.apt.consumers.MemberSettingModuleGotoOnlineCustomerConsumer
import com.daltavia.core.router.apt.consumers.MemberSettingModuleShowYoungRemindDialogConsumer

import app.pay.model.ComponentType

import app.router2.RouterModule

import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta

/**
 * Member_setting 模块的路由、注入类与消费者注册信息
 */
@Keep
class MemberSettingModule : RouterModule {
    /**
     * A getter with no backing field. Each read constructs a new RouteMeta and fills it again, so
     * two reads give two separate objects, and a change made to one is not seen by the other or by
     * any later read.
     */
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            // Set before any entry is added, to the same -1 that each of these modules uses.
            version = -1
            // Each route repeats its path, once as the map key and once as the first RouteInfo
            // argument, and every entry here keeps the two identical, so edit both together. This
            // is the only ACTIVITY entry in the file, and its path lacks the /member prefix the
            // others use.
            routes["/TestActivity"] = RouteInfo(
                "/TestActivity",
                ComponentType.ACTIVITY,
                TestDomainActivity::class.java
            )
            routes["/dev/browser"] = RouteInfo(
                "/dev/browser",
                ComponentType.FRAGMENT,
                DevBrowserFragment::class.java
            )
            routes["/member/greet_setting"] = RouteInfo(
                "/member/greet_setting",
                ComponentType.FRAGMENT,
                GreetSettingFragment::class.java
            )
            routes["/member/setting"] = RouteInfo(
                "/member/setting",
                ComponentType.FRAGMENT,
                MemberSettingFragment::class.java
            )
            routes["/member/setting/teen/curfew"] = RouteInfo(
                "/member/setting/teen/curfew",
                ComponentType.FRAGMENT,
                TeenModelCurfewLimitFragment::class.java
            )
            routes["/member/setting/teen/forty"] = RouteInfo(
                "/member/setting/teen/forty",
                ComponentType.FRAGMENT,
                TeenModelFortyLimitFragment::class.java
            )
            routes["/member/setting/teen/password"] = RouteInfo(
                "/member/setting/teen/password",
                ComponentType.FRAGMENT,
                TeenModelPasswordFragment::class.java
            )
            // The path starts with /members, not /member, so callers must use this exact spelling.
            // MemberShareDialog is registered as FRAGMENT, like the screens above it.
            routes["/members/invite/share"] = RouteInfo(
                "/members/invite/share",
                ComponentType.FRAGMENT,
                MemberShareDialog::class.java
            )
            routes["/tourist/member/setting"] = RouteInfo(
                "/tourist/member/setting",
                ComponentType.FRAGMENT,
                TouristMemberSettingFragment::class.java
            )
            // The key is the fully qualified name of TeenModelPasswordFragment written out as a
            // string and must match the first InjectionInfo argument. The other eight routed
            // classes have no injection entry.
            injections["com.cydanix.member.setting.fragment.teen.TeenModelPasswordFragment"] =
                InjectionInfo(
                    TeenModelPasswordFragment::class.java,
                    TeenModelPasswordFragmentInjection::class.java
                )
            // Consumers are given only as classes wrapped in ConsumerInfo, with no path or key
            // attached.
            consumers.add(
                ConsumerInfo(MemberSettingModuleGotoFeedbackPageConsumer::class.java)
            )
            consumers.add(
                ConsumerInfo(MemberSettingModuleGotoGiveCommentsConsumer::class.java)
            )
            consumers.add(
                ConsumerInfo(MemberSettingModuleGotoOnlineCustomerConsumer::class.java)
            )
            consumers.add(
                ConsumerInfo(MemberSettingModuleShowYoungRemindDialogConsumer::class.java)
            )
        }
    }
}
