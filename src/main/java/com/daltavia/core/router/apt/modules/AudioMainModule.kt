package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.bririrel.LiveInterestBallFragment
import cn.com.bririrel.LiveInterestBallFragmentInjection

import base.shared.core.router.module.data.InjectionData
import base.shared.core.router.module.data.RouteData
import base.shared.core.router.module.data.ModuleMeta
import base.shared.core.router.module.api.RouterModule
import base.shared.core.router.route.RouteType

/**
 * Keep the audio main module class.
 */
@Keep
class AudioMainModule : RouterModule {
    /**
     * Returns the meta.
     */
    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            setPriority(-1)
            // The map key and the RouteData path are the same string and must stay identical.
            fragmentRouterDataMap.put("/live/live_interest_ball",
                RouteData("/live/live_interest_ball", RouteType.FRAGMENT, LiveInterestBallFragment::class.java))
            // The key is LiveInterestBallFragment's fully qualified name as plain text, so moving
            // or renaming the class leaves a key that no longer equals its name.
            fragmentInjectDataMap.put("cn.com.bririrel.LiveInterestBallFragment",
                InjectionData(LiveInterestBallFragment::class.java, LiveInterestBallFragmentInjection::class.java))
        }
    }
}
