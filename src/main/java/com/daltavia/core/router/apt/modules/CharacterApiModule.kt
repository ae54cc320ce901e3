/*
 * Registers two character dialogs as fragment routes, "/character/no" for NoCharacterDialog and
 * "/character/info" for CharacterInfoDialog, and only CharacterInfoDialog also gets an injection
 * entry.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.character_api.view.CharacterInfoDialog
import cn.com.elradex.character_api.view.CharacterInfoDialogInjection
import cn.com.elradex.character_api.view.NoCharacterDialog

import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import app.pay.model.ComponentType

/**
 * Keep the character api module class.
 */
@Keep
class CharacterApiModule : RouterModule {
    /**
     * Returns the meta.
     */
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version = -1
            routes.put("/character/no",
                RouteInfo("/character/no", ComponentType.FRAGMENT, NoCharacterDialog::class.java))
            routes.put("/character/info",
                RouteInfo("/character/info", ComponentType.FRAGMENT, CharacterInfoDialog::class.java))
            // The key is CharacterInfoDialog's fully qualified name typed as text. It must match
            // the class's real package and name exactly, because no class reference ties it to the
            // import.
            injections.put("cn.com.elradex.character_api.view.CharacterInfoDialog",
                InjectionInfo(CharacterInfoDialog::class.java, CharacterInfoDialogInjection::class.java))
        }
    }
}
