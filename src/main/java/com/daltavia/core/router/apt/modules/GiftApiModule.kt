/*
 * Registers two gift routes, the "/ext/gift/send/cp_task" dialog and a gift-effect test screen,
 * plus one injection entry for the dialog. It lists no consumers. A new RouteMeta is built on each
 * read.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.daltavia.business.gift.api.ui.TestGiftEffectFragment
import com.daltavia.business.gift.exclude.dialog.ExtCpTaskSendGiftDialog
import com.daltavia.business.gift.exclude.dialog.ExtCpTaskSendGiftDialogInjection

@Keep
class GiftApiModule : RouterModule {
    override val meta: RouteMeta
        get() {
        val meta = RouteMeta()
        meta.version = -1
        run {
            val path = "/ext/gift/send/cp_task"
            // The dialog class is registered under ComponentType.FRAGMENT, the same type used for
            // plain fragments.
            val clazz = ExtCpTaskSendGiftDialog::class.java
            val type = ComponentType.FRAGMENT
            meta.routes.put(path, RouteInfo(path, type, clazz))
        }
        run {
            val path = "/gift/test_gift_effect"
            val clazz = TestGiftEffectFragment::class.java
            val type = ComponentType.FRAGMENT
            meta.routes.put(path, RouteInfo(path, type, clazz))
        }
        run {
            // Only ExtCpTaskSendGiftDialog gets an injection. Its key is a literal copy of the
            // class's qualified name and must be edited by hand if the class moves.
            val key = "com.daltavia.business.gift.exclude.dialog.ExtCpTaskSendGiftDialog"
            val target = ExtCpTaskSendGiftDialog::class.java
            val injection = ExtCpTaskSendGiftDialogInjection::class.java
            meta.injections.put(key, InjectionInfo(target, injection))
        }
        return meta
    }
}
