package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.elradex.live.pub.PairAudioListFragment
import com.elradex.live.pub.PairVideoListFragment

import base.shared.core.router.module.data.RouteData
import base.shared.core.router.module.data.ModuleMeta
import base.shared.core.router.module.api.RouterModule
import base.shared.core.router.route.RouteType

/**
 * Keep the live pub module class.
 */
@Keep
class LivePubModule : RouterModule {
    /**
     * Returns the meta.
     */
    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            setPriority(-1)
            // These routes sit under "/live-1v1/" with a hyphen, not the "/live/" prefix used
            // elsewhere. Neither fragment has an injection entry.
            fragmentRouterDataMap.put("/live-1v1/pairVideoListFragment",
                RouteData("/live-1v1/pairVideoListFragment", RouteType.FRAGMENT, PairVideoListFragment::class.java))
            fragmentRouterDataMap.put("/live-1v1/pairAudioListFragment",
                RouteData("/live-1v1/pairAudioListFragment", RouteType.FRAGMENT, PairAudioListFragment::class.java))
        }
    }
}
