/*
 * Registers one fragment route, "/game/package/my_package", pointing to MyRedPackageFragment, plus
 * two invite consumers. A new RouteMeta is built on each read of meta.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.ConsumerInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.quararo.game.game_redpackage.ui.MyRedPackageFragment
import com.daltavia.core.router.apt.consumers.GameRedpackageModuleGotoInviteConsumer
import com.daltavia.core.router.apt.consumers.GameRedpackageModuleShowInviteShareDialogConsumer

@Keep
class GameRedpackageModule : RouterModule {
    override val meta: RouteMeta
        get() {
        val meta = RouteMeta()
        meta.version = -1
        // This route has no injection entry, unlike AuthEntryPointFragment in AuthApiModule.
        run {
            val path = "/game/package/my_package"
            val clazz = MyRedPackageFragment::class.java
            val type = ComponentType.FRAGMENT
            meta.routes.put(path, RouteInfo(path, type, clazz))
        }
        // GotoInvite comes before ShowInviteShareDialog, following class-name order.
        meta.consumers.add(ConsumerInfo(GameRedpackageModuleGotoInviteConsumer::class.java))
        meta.consumers.add(ConsumerInfo(GameRedpackageModuleShowInviteShareDialogConsumer::class.java))
        return meta
    }
}
