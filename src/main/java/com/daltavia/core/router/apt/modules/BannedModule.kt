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

import base.shared.core.router.module.data.ConsumerData
import base.shared.core.router.module.data.ModuleMeta
import base.shared.core.router.module.api.RouterModule

/**
 * Keep the banned module class.
 */
@Keep
class BannedModule : RouterModule {
    /**
     * Returns the meta.
     */
    override fun getMeta(): ModuleMeta {
        // This module adds only consumers. It puts nothing into fragmentRouterDataMap or
        // fragmentInjectDataMap.
        return ModuleMeta().apply {
            // Priority -1 is the same value every module in this package sets.
            setPriority(-1)
            // Entries are class references appended to consumers in list order. Each referenced
            // consumer class must exist at compile time, or this module does not build.
            consumers.add(ConsumerData(BannedRouteShowAppealForLockedDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteShowAuthDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteShowAuthRealAvatarDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteAvatarAuditFailedDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteOpenRealAvatarDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteDailySwipeCardLimitDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteMineInfoNoCompleteDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteMineMDZIntroduceDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteMineInfoGiftIntroduceDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteMineMDZNotEnoughDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteNoAvatarChatRightDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRoutePermissionGrantedDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteOpenNotificationDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteShowAppealForLockedDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteShowAuthDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteShowAuthRealAvatarDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteAvatarAuditFailedDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteOpenRealAvatarDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteDailySwipeCardLimitDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteMineInfoNoCompleteDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteMineMDZIntroduceDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteMineInfoGiftIntroduceDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteMineMDZNotEnoughDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteNoAvatarChatRightDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRoutePermissionGrantedDialogConsumer::class.java))
            consumers.add(ConsumerData(BannedRouteOpenNotificationDialogConsumer::class.java))
        }
    }
}
