/*
 * Registers two list fragments under the "/live-1v1/" path prefix, as routes only, with no
 * injections or consumers.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.elradex.live.pub.PairAudioListFragment
import com.elradex.live.pub.PairVideoListFragment

import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import app.pay.model.ComponentType

/**
 * Keep the live pub module class.
 */
@Keep
class LivePubModule : RouterModule {
    /**
     * Returns the meta.
     */
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version = -1
            // Each path is the class name with its first letter lowered, for example
            // PairVideoListFragment at "/live-1v1/pairVideoListFragment".
            routes.put("/live-1v1/pairVideoListFragment",
                RouteInfo("/live-1v1/pairVideoListFragment", ComponentType.FRAGMENT, PairVideoListFragment::class.java))
            routes.put("/live-1v1/pairAudioListFragment",
                RouteInfo("/live-1v1/pairAudioListFragment", ComponentType.FRAGMENT, PairAudioListFragment::class.java))
        }
    }
}
