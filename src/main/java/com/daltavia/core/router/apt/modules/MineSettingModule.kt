/*
 * Registers one route, "/cash/sign", for MineCashSignFragment, with no injection entry.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.mine.setting.MineCashSignFragment

import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import app.pay.model.ComponentType

/**
 * Keep the mine setting module class.
 */
@Keep
class MineSettingModule : RouterModule {
    /**
     * Returns the meta.
     */
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version = -1
            // The path sits under "/cash/" rather than "/mine/", so it is not grouped with the
            // other mine routes by prefix.
            routes.put("/cash/sign",
                RouteInfo("/cash/sign", ComponentType.FRAGMENT, MineCashSignFragment::class.java))
        }
    }
}
