/*
 * Registers five fragment routes across three path groups, /zalvonor/relation, /oa/tip and
 * /space/cp, gives every routed class a matching injection pair, and adds seventeen consumers. The
 * getter has no backing field, so each read builds a new RouteMeta and fills it in the same order:
 * routes, then injections, then consumers. The routed classes come from two packages,
 * com.cydanix.zalvonor and com.cydanix.space, yet all are listed in this one module.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.ConsumerInfo
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.cydanix.zalvonor.ZalvonorFragment
import com.cydanix.zalvonor.ZalvonorFragmentInjection
import com.cydanix.zalvonor.dialog.ZalvonorCpSendDialog
import com.cydanix.zalvonor.dialog.ZalvonorCpSendDialogInjection
import com.cydanix.zalvonor.dialog.OfficeAnnouncementTipDialog
import com.cydanix.zalvonor.dialog.OfficeAnnouncementTipDialogInjection
import com.cydanix.space.CpSpaceFragment
import com.cydanix.space.CpSpaceFragmentInjection
import com.cydanix.space.RingBoxFragment
import com.cydanix.space.RingBoxFragmentInjection
import com.daltavia.core.router.apt.consumers.ZalvonorModuleCheckOnedayCpAnnounceConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleCheckOnedayCpCardButtonConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleExpendRelationPositionConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleGetCachedCPGiftPackageActivityConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleGetFirstPaidStatusConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleGetFirstPayHelpUrlFullConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleGetFirstPayHelpUrlHalfConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleOpenDialogCpSpaceConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleSendZalvonorGiftConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleShowCpGiftPackageDialogConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleShowCpGiftPackageDialogImmediateConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleShowCpSpaceEnterDialogConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleShowFirstChargeGuideDialogConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleShowFirstChargeSuccessDialogConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleShowZalvonorRelationDialogConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleShowOnedayCpAnnounceTipDialogConsumer
import com.daltavia.core.router.apt.consumers.ZalvonorModuleShowOnedayCpDiscountTipDialogConsumer

@Keep
class ZalvonorModule() : RouterModule {
  override val meta: RouteMeta
        get() {
    val meta = RouteMeta()
    meta.version = -1
    // Each route key and the path inside its RouteInfo are the same literal typed twice; a changed
    // path must be edited in both places or the key and the stored path will disagree.
    meta.routes.put("/zalvonor/relation/bind", RouteInfo("/zalvonor/relation/bind", ComponentType.FRAGMENT, ZalvonorFragment::class.java))
    // ZalvonorCpSendDialog is a dialog class, but it is routed as FRAGMENT. So are the other
    // dialogs in these modules.
    meta.routes.put("/zalvonor/relation/cp_send_dialog", RouteInfo("/zalvonor/relation/cp_send_dialog", ComponentType.FRAGMENT, ZalvonorCpSendDialog::class.java))
    // The /oa/tip/dialog path does not share the /zalvonor prefix even though its class is in the
    // zalvonor dialog package, so search by class rather than by path to find it.
    meta.routes.put("/oa/tip/dialog", RouteInfo("/oa/tip/dialog", ComponentType.FRAGMENT, OfficeAnnouncementTipDialog::class.java))
    // /space/cp/ring/box is a separate key from /space/cp/main, not nested under it; each has its
    // own class and its own injection entry.
    meta.routes.put("/space/cp/main", RouteInfo("/space/cp/main", ComponentType.FRAGMENT, CpSpaceFragment::class.java))
    meta.routes.put("/space/cp/ring/box", RouteInfo("/space/cp/ring/box", ComponentType.FRAGMENT, RingBoxFragment::class.java))
    // Five injection entries follow, one per routed class in the same order as the routes; each
    // key is the class's full name as text, which a package move would leave stale.
    meta.injections.put("com.cydanix.zalvonor.ZalvonorFragment",InjectionInfo(ZalvonorFragment::class.java,ZalvonorFragmentInjection::class.java))
    meta.injections.put("com.cydanix.zalvonor.dialog.ZalvonorCpSendDialog",InjectionInfo(ZalvonorCpSendDialog::class.java,ZalvonorCpSendDialogInjection::class.java))
    meta.injections.put("com.cydanix.zalvonor.dialog.OfficeAnnouncementTipDialog",InjectionInfo(OfficeAnnouncementTipDialog::class.java,OfficeAnnouncementTipDialogInjection::class.java))
    meta.injections.put("com.cydanix.space.CpSpaceFragment",InjectionInfo(CpSpaceFragment::class.java,CpSpaceFragmentInjection::class.java))
    meta.injections.put("com.cydanix.space.RingBoxFragment",InjectionInfo(RingBoxFragment::class.java,RingBoxFragmentInjection::class.java))
    // Seventeen consumers follow, listed apart from the routes; every one of these consumer
    // classes shares the ZalvonorModule prefix that matches this class name.
    meta.consumers.add(ConsumerInfo(ZalvonorModuleCheckOnedayCpAnnounceConsumer::class.java))
    meta.consumers.add(ConsumerInfo(ZalvonorModuleCheckOnedayCpCardButtonConsumer::class.java))
    meta.consumers.add(ConsumerInfo(ZalvonorModuleExpendRelationPositionConsumer::class.java))
    meta.consumers.add(ConsumerInfo(ZalvonorModuleGetCachedCPGiftPackageActivityConsumer::class.java))
    meta.consumers.add(ConsumerInfo(ZalvonorModuleGetFirstPaidStatusConsumer::class.java))
    meta.consumers.add(ConsumerInfo(ZalvonorModuleGetFirstPayHelpUrlFullConsumer::class.java))
    meta.consumers.add(ConsumerInfo(ZalvonorModuleGetFirstPayHelpUrlHalfConsumer::class.java))
    meta.consumers.add(ConsumerInfo(ZalvonorModuleOpenDialogCpSpaceConsumer::class.java))
    meta.consumers.add(ConsumerInfo(ZalvonorModuleSendZalvonorGiftConsumer::class.java))
    // ShowCpGiftPackageDialog and its Immediate variant are separate consumer classes, so each
    // needs its own entry.
    meta.consumers.add(ConsumerInfo(ZalvonorModuleShowCpGiftPackageDialogConsumer::class.java))
    meta.consumers.add(ConsumerInfo(ZalvonorModuleShowCpGiftPackageDialogImmediateConsumer::class.java))
    meta.consumers.add(ConsumerInfo(ZalvonorModuleShowCpSpaceEnterDialogConsumer::class.java))
    meta.consumers.add(ConsumerInfo(ZalvonorModuleShowFirstChargeGuideDialogConsumer::class.java))
    meta.consumers.add(ConsumerInfo(ZalvonorModuleShowFirstChargeSuccessDialogConsumer::class.java))
    // The Oneday consumers are split: the two check ones sit near the top and the two tip dialog
    // ones come last.
    meta.consumers.add(ConsumerInfo(ZalvonorModuleShowZalvonorRelationDialogConsumer::class.java))
    meta.consumers.add(ConsumerInfo(ZalvonorModuleShowOnedayCpAnnounceTipDialogConsumer::class.java))
    meta.consumers.add(ConsumerInfo(ZalvonorModuleShowOnedayCpDiscountTipDialogConsumer::class.java))
    return meta
  }
}
