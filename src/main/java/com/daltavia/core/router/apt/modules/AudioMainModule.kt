/*
 * Registers one fragment screen, LiveInterestBallFragment, under "/live/live_interest_ball" and
 * pairs it with its Injection class.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.bririrel.LiveInterestBallFragment
import cn.com.bririrel.LiveInterestBallFragmentInjection

import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import app.pay.model.ComponentType

/**
 * Keep the audio main module class.
 */
@Keep
class AudioMainModule : RouterModule {
    /**
     * Returns the meta.
     */
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version = -1
            routes.put("/live/live_interest_ball",
                RouteInfo("/live/live_interest_ball", ComponentType.FRAGMENT, LiveInterestBallFragment::class.java))
            // The key is LiveInterestBallFragment's fully qualified name typed as text, so moving
            // or renaming the class needs this string changed by hand, while the class references
            // beside it follow the import.
            injections.put("cn.com.bririrel.LiveInterestBallFragment",
                InjectionInfo(LiveInterestBallFragment::class.java, LiveInterestBallFragmentInjection::class.java))
        }
    }
}
