package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.mine.setting.MineCashSignFragment

import base.shared.core.router.module.data.RouteData
import base.shared.core.router.module.data.ModuleMeta
import base.shared.core.router.module.api.RouterModule
import base.shared.core.router.route.RouteType

/**
 * Keep the mine setting module class.
 */
@Keep
class MineSettingModule : RouterModule {
    /**
     * Returns the meta.
     */
    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            setPriority(-1)
            // The path is under "/cash/" rather than "/mine/". MineCashSignFragment has no
            // injection entry.
            fragmentRouterDataMap.put("/cash/sign",
                RouteData("/cash/sign", RouteType.FRAGMENT, MineCashSignFragment::class.java))
        }
    }
}
