package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.character_api.view.CharacterInfoDialog
import cn.com.elradex.character_api.view.CharacterInfoDialogInjection
import cn.com.elradex.character_api.view.NoCharacterDialog

import base.shared.core.router.module.data.InjectionData
import base.shared.core.router.module.data.RouteData
import base.shared.core.router.module.data.ModuleMeta
import base.shared.core.router.module.api.RouterModule
import base.shared.core.router.route.RouteType

/**
 * Keep the character api module class.
 */
@Keep
class CharacterApiModule : RouterModule {
    /**
     * Returns the meta.
     */
    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            setPriority(-1)
            // NoCharacterDialog is routed but gets no injection entry. Only CharacterInfoDialog is
            // paired with an injection class below.
            fragmentRouterDataMap.put("/character/no",
                RouteData("/character/no", RouteType.FRAGMENT, NoCharacterDialog::class.java))
            fragmentRouterDataMap.put("/character/info",
                RouteData("/character/info", RouteType.FRAGMENT, CharacterInfoDialog::class.java))
            // The key is CharacterInfoDialog's fully qualified name written as a string and must
            // follow any package move or rename.
            fragmentInjectDataMap.put("cn.com.elradex.character_api.view.CharacterInfoDialog",
                InjectionData(CharacterInfoDialog::class.java, CharacterInfoDialogInjection::class.java))
        }
    }
}
