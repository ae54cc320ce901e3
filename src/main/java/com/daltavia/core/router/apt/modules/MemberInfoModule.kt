/*
 * Registers four member info fragment routes backed by three fragment classes, an injection pair
 * for each of those classes, and ten consumers, all in a RouteMeta built afresh on every read.
 * Routes are keyed by path and injections by the fragment's fully qualified class name, so
 * NoClickMemberInfoFragment needs only one injection entry even though two paths open it. The
 * consumers carry a MemberApiModule prefix, not this class's name.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.cydanix.member.info.frament.MemberInfoFragment
import com.cydanix.member.info.frament.MemberInfoFragmentInjection
import com.cydanix.member.info.frament.NoClickMemberInfoFragment
import com.cydanix.member.info.frament.NoClickMemberInfoFragmentInjection
import com.cydanix.member.info.frament.TtMemberInfoFragment
import com.cydanix.member.info.frament.TtMemberInfoFragmentInjection
import com.daltavia.core.router.apt.consumers.MemberApiModuleCheckShowCanRemoveCpTimeDialogConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleFollowConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoChatConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoLiveRoomConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoMemberInfoConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoMemberSayHiConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoMomentOperationConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoSendGiftConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleGotoThirdMemberInfoConsumer
import com.daltavia.core.router.apt.consumers.MemberApiModuleShowMemberTitleDialogConsumer

@Keep
class MemberInfoModule() : RouterModule {
  override val meta: RouteMeta
        get() {
    val meta = RouteMeta()
    meta.version = -1
    // /member/info_old and the noclick paths point at different fragment classes; the noclick page
    // (the tt noclick page under its joined name) serves both noclick paths that MemberRouter
    // opens. Each path is repeated inside its RouteInfo, so both strings change together.
    meta.routes.put("/member/info_old", RouteInfo("/member/info_old", ComponentType.FRAGMENT, MemberInfoFragment::class.java))
    // Both noclick paths map to the same NoClickMemberInfoFragment class; their RouteInfo objects
    // differ only in the path string, so that path is the one thing that tells the two entries
    // apart.
    meta.routes.put("/noclick/member/info_old", RouteInfo("/noclick/member/info_old", ComponentType.FRAGMENT, NoClickMemberInfoFragment::class.java))
    meta.routes.put("/noclick/member/info_tt", RouteInfo("/noclick/member/info_tt", ComponentType.FRAGMENT, NoClickMemberInfoFragment::class.java))
    // The tt page has its own class, TtMemberInfoFragment, unlike its noclick path, and so it gets
    // its own injection entry below.
    meta.routes.put("/member/info_tt", RouteInfo("/member/info_tt", ComponentType.FRAGMENT, TtMemberInfoFragment::class.java))
    // Each injection key is the package and class name typed as text; it must match the class
    // literal beside it, since nothing here checks that the two agree.
    meta.injections.put("com.cydanix.member.info.frament.MemberInfoFragment",InjectionInfo(MemberInfoFragment::class.java,MemberInfoFragmentInjection::class.java))
    meta.injections.put("com.cydanix.member.info.frament.NoClickMemberInfoFragment",InjectionInfo(NoClickMemberInfoFragment::class.java,NoClickMemberInfoFragmentInjection::class.java))
    meta.injections.put("com.cydanix.member.info.frament.TtMemberInfoFragment",InjectionInfo(TtMemberInfoFragment::class.java,TtMemberInfoFragmentInjection::class.java))
    // Ten consumers follow, none tied to a path above; adding or removing one here changes only
    // the consumers, not the routes or injections.
    meta.consumers.add(ConsumerInfo(MemberApiModuleCheckShowCanRemoveCpTimeDialogConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MemberApiModuleFollowConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MemberApiModuleGotoChatConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MemberApiModuleGotoLiveRoomConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MemberApiModuleGotoMemberInfoConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MemberApiModuleGotoMemberSayHiConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MemberApiModuleGotoMomentOperationConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MemberApiModuleGotoSendGiftConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MemberApiModuleGotoThirdMemberInfoConsumer::class.java))
    meta.consumers.add(ConsumerInfo(MemberApiModuleShowMemberTitleDialogConsumer::class.java))
    return meta
  }
}
