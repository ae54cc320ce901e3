package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.mine.editInfo.MineEditInfoFragment
import cn.com.elradex.mine.editInfo.MineEditInfoFragmentInjection
import cn.com.elradex.mine.editInfo.MineInterestSelectFragment
import cn.com.elradex.mine.editInfo.MineInterestSelectFragmentInjection
import cn.com.elradex.mine.editInfo.MineLoveTestDeclarationFragment
import cn.com.elradex.mine.editInfo.MineLoveTestDeclarationFragmentInjection

import base.shared.core.router.module.data.InjectionData
import base.shared.core.router.module.data.RouteData
import base.shared.core.router.module.data.ModuleMeta
import base.shared.core.router.module.api.RouterModule
import base.shared.core.router.route.RouteType

/**
 * Keep the mine edit info module class.
 */
@Keep
class MineEditInfoModule : RouterModule {
    /**
     * Returns the meta.
     */
    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            setPriority(-1)
            // Each route's fragment also has an injection entry below. The injection puts run in a
            // different order from the routes, and each entry stands alone under its own key.
            fragmentRouterDataMap.put("/mine/interest_select",
                RouteData("/mine/interest_select", RouteType.FRAGMENT, MineInterestSelectFragment::class.java))
            // The path "love_declaration" does not contain the class's "LoveTest" wording, so
            // searching by one name will not find the other.
            fragmentRouterDataMap.put("/mine/love_declaration",
                RouteData("/mine/love_declaration", RouteType.FRAGMENT, MineLoveTestDeclarationFragment::class.java))
            fragmentRouterDataMap.put("/mine/mine_edit_info",
                RouteData("/mine/mine_edit_info", RouteType.FRAGMENT, MineEditInfoFragment::class.java))
            fragmentInjectDataMap.put("cn.com.elradex.mine.editInfo.MineEditInfoFragment",
                InjectionData(MineEditInfoFragment::class.java, MineEditInfoFragmentInjection::class.java))
            // The key string must match the qualified name of MineLoveTestDeclarationFragment
            // exactly.
            fragmentInjectDataMap.put("cn.com.elradex.mine.editInfo.MineLoveTestDeclarationFragment",
                InjectionData(MineLoveTestDeclarationFragment::class.java,
                    MineLoveTestDeclarationFragmentInjection::class.java))
            fragmentInjectDataMap.put("cn.com.elradex.mine.editInfo.MineInterestSelectFragment",
                InjectionData(MineInterestSelectFragment::class.java, MineInterestSelectFragmentInjection::class.java))
        }
    }
}
