/*
 * Registers MineEditInfoFragment, MineInterestSelectFragment and MineLoveTestDeclarationFragment
 * as fragment routes under "/mine/" and pairs each with its Injection class, so every route in
 * this module has a matching injection entry.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.mine.editInfo.MineEditInfoFragment
import cn.com.elradex.mine.editInfo.MineEditInfoFragmentInjection
import cn.com.elradex.mine.editInfo.MineInterestSelectFragment
import cn.com.elradex.mine.editInfo.MineInterestSelectFragmentInjection
import cn.com.elradex.mine.editInfo.MineLoveTestDeclarationFragment
import cn.com.elradex.mine.editInfo.MineLoveTestDeclarationFragmentInjection

import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import app.pay.model.ComponentType

/**
 * Keep the mine edit info module class.
 */
@Keep
class MineEditInfoModule : RouterModule {
    /**
     * Returns the meta.
     */
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version = -1
            routes.put("/mine/interest_select",
                RouteInfo("/mine/interest_select", ComponentType.FRAGMENT, MineInterestSelectFragment::class.java))
            // The path "/mine/love_declaration" leaves out the "Test" part of the class name
            // MineLoveTestDeclarationFragment, so this route cannot be derived from the class
            // name.
            routes.put("/mine/love_declaration",
                RouteInfo("/mine/love_declaration", ComponentType.FRAGMENT, MineLoveTestDeclarationFragment::class.java))
            routes.put("/mine/mine_edit_info",
                RouteInfo("/mine/mine_edit_info", ComponentType.FRAGMENT, MineEditInfoFragment::class.java))
            // Injection keys are the fully qualified names typed as text under
            // cn.com.elradex.mine.editInfo. The capital letter in editInfo must match the package
            // exactly, because the string is not checked against the class.
            injections.put("cn.com.elradex.mine.editInfo.MineEditInfoFragment",
                InjectionInfo(MineEditInfoFragment::class.java, MineEditInfoFragmentInjection::class.java))
            injections.put("cn.com.elradex.mine.editInfo.MineLoveTestDeclarationFragment",
                InjectionInfo(MineLoveTestDeclarationFragment::class.java,
                    MineLoveTestDeclarationFragmentInjection::class.java))
            injections.put("cn.com.elradex.mine.editInfo.MineInterestSelectFragment",
                InjectionInfo(MineInterestSelectFragment::class.java, MineInterestSelectFragmentInjection::class.java))
        }
    }
}
