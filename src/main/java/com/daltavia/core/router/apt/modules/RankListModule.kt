/*
 * Registers a single fragment route for the CP intimacy rank list, with no injection entry and no
 * consumers, in a RouteMeta rebuilt on each read.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import app.pay.model.ComponentType
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import com.fennevik.rank_list.fragment.CpRankListFragment

@Keep
class RankListModule : RouterModule {
    override val meta: RouteMeta
        get() {
        val meta = RouteMeta()
        meta.version = -1
        // CP亲密度排行榜
        meta.routes["/rank/list/cp/intimacy"] = RouteInfo("/rank/list/cp/intimacy", ComponentType.FRAGMENT, CpRankListFragment::class.java)
        return meta
    }
}
