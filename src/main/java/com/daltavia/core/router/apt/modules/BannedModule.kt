/*
 * Adds only consumers to the router, with no routes or injections: each entry wraps a dialog
 * consumer class from the consumers package in a ConsumerInfo. The getter builds a new RouteMeta
 * on each read of meta and fills it through one fixed sequence of add calls. Because the class is
 * marked @Keep, it stays in the build and keeps its name when code shrinking runs.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.daltavia.core.router.apt.consumers.BannedRouteAvatarAuditFailedDialogConsumer
import com.daltavia.core.router.apt.consumers.BannedRouteDailySwipeCardLimitDialogConsumer
import com.daltavia.core.router.apt.consumers.BannedRouteMineInfoGiftIntroduceDialogConsumer
import com.daltavia.core.router.apt.consumers.BannedRouteMineInfoNoCompleteDialogConsumer
import com.daltavia.core.router.apt.consumers.BannedRouteMineMDZIntroduceDialogConsumer
import com.daltavia.core.router.apt.consumers.BannedRouteMineMDZNotEnoughDialogConsumer
import com.daltavia.core.router.apt.consumers.BannedRouteNoAvatarChatRightDialogConsumer
import com.daltavia.core.router.apt.consumers.BannedRouteOpenNotificationDialogConsumer
import com.daltavia.core.router.apt.consumers.BannedRouteOpenRealAvatarDialogConsumer
import com.daltavia.core.router.apt.consumers.BannedRoutePermissionGrantedDialogConsumer
import com.daltavia.core.router.apt.consumers.BannedRouteShowAppealForLockedDialogConsumer
import com.daltavia.core.router.apt.consumers.BannedRouteShowAuthDialogConsumer
import com.daltavia.core.router.apt.consumers.BannedRouteShowAuthRealAvatarDialogConsumer
import com.daltavia.core.router.apt.consumers.BannedRouteShowPayCoinsBuyDialogConsumer
import com.daltavia.core.router.apt.consumers.BannedRouteShowPayNormalVipBuyDialogConsumer
import com.daltavia.core.router.apt.consumers.BannedRouteShowPaySuperVipBuyDialogConsumer

import app.router.model.ConsumerInfo
import app.router.model.RouteMeta
import app.router2.RouterModule

/**
 * Keep the banned module class.
 */
@Keep
class BannedModule : RouterModule {
    /**
     * Returns the meta.
     */
    override val meta: RouteMeta
        get() {
        // No routes.put or injections.put calls appear here, so this module adds no screens by
        // path, and its whole effect comes from the consumers.
        return RouteMeta().apply {
            version = -1
            // Each ConsumerInfo receives a Class reference taken with ::class.java rather than an
            // instance, so a renamed or removed consumer class breaks the build here instead of
            // failing at run time.
            consumers.add(ConsumerInfo(BannedRouteShowAppealForLockedDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteShowAuthDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteShowAuthRealAvatarDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteAvatarAuditFailedDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteOpenRealAvatarDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteDailySwipeCardLimitDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteMineInfoNoCompleteDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteMineMDZIntroduceDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteMineInfoGiftIntroduceDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteMineMDZNotEnoughDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteNoAvatarChatRightDialogConsumer::class.java))
            // Adding a consumer means importing its class above and writing one more add call in
            // this block, because the module lists consumers nowhere else.
            consumers.add(ConsumerInfo(BannedRoutePermissionGrantedDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteOpenNotificationDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteShowAppealForLockedDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteShowAuthDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteShowAuthRealAvatarDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteAvatarAuditFailedDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteOpenRealAvatarDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteDailySwipeCardLimitDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteMineInfoNoCompleteDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteMineMDZIntroduceDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteMineInfoGiftIntroduceDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteMineMDZNotEnoughDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteNoAvatarChatRightDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRoutePermissionGrantedDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteOpenNotificationDialogConsumer::class.java))
            // The three ShowPay consumers are the final entries, added after every other consumer
            // in this block, so new add calls inserted above them change their position.
            consumers.add(ConsumerInfo(BannedRouteShowPayCoinsBuyDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteShowPayNormalVipBuyDialogConsumer::class.java))
            consumers.add(ConsumerInfo(BannedRouteShowPaySuperVipBuyDialogConsumer::class.java))
        }
    }
}
