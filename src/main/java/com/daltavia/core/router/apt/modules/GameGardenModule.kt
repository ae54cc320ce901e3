/*
 * Registers seven consumers for the game garden module and declares no routes or injections. Each
 * read of meta builds a new RouteMeta, sets its version and appends the consumer classes.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.router.model.ConsumerInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.daltavia.core.router.apt.consumers.GameGardenModuleCreateViewConsumer
import com.daltavia.core.router.apt.consumers.GameGardenModuleGetBlockOtherDialogConsumer
import com.daltavia.core.router.apt.consumers.GameGardenModuleGetMiningLevelConsumer
import com.daltavia.core.router.apt.consumers.GameGardenModuleJumpRecommendRoomConsumer
import com.daltavia.core.router.apt.consumers.GameGardenModuleOnRefreshMiningGameInfoConsumer
import com.daltavia.core.router.apt.consumers.GameGardenModulePlayRewardSoundConsumer
import com.daltavia.core.router.apt.consumers.GameGardenModuleSetBlockOtherDialogConsumer

@Keep
class GameGardenModule : RouterModule {
    /**
     * With no backing field, this getter allocates a new RouteMeta per access. The seven entries
     * are therefore added to a fresh object each time rather than piling up on one shared object.
     */
    override val meta: RouteMeta
        get() {
        val meta = RouteMeta()
        meta.version = -1
        // These are added in alphabetical order of class name, matching the other modules here.
        meta.consumers.add(ConsumerInfo(GameGardenModuleCreateViewConsumer::class.java))
        meta.consumers.add(ConsumerInfo(GameGardenModuleGetBlockOtherDialogConsumer::class.java))
        meta.consumers.add(ConsumerInfo(GameGardenModuleGetMiningLevelConsumer::class.java))
        meta.consumers.add(ConsumerInfo(GameGardenModuleJumpRecommendRoomConsumer::class.java))
        meta.consumers.add(ConsumerInfo(GameGardenModuleOnRefreshMiningGameInfoConsumer::class.java))
        meta.consumers.add(ConsumerInfo(GameGardenModulePlayRewardSoundConsumer::class.java))
        meta.consumers.add(ConsumerInfo(GameGardenModuleSetBlockOtherDialogConsumer::class.java))
        return meta
    }
}
