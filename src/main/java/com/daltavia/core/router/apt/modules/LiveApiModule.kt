package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.brimenia.live.api.ui.LiveCallAudioFragment
import com.brimenia.live.api.ui.LiveCallAudioFragmentInjection
import com.brimenia.live.api.ui.LiveCallMatchFragment
import com.brimenia.live.api.ui.LiveCallMatchFragmentInjection
import com.brimenia.live.api.ui.LiveCallVideoFragment
import com.brimenia.live.api.ui.LiveCallVideoFragmentInjection

import base.shared.core.router.module.data.InjectionData
import base.shared.core.router.module.data.RouteData
import base.shared.core.router.module.data.ModuleMeta
import base.shared.core.router.module.api.RouterModule
import base.shared.core.router.route.RouteType

/**
 * Keep the live api module class.
 */
@Keep
class LiveApiModule : RouterModule {
    /**
     * Returns the meta.
     */
    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            setPriority(-1)
            // Three 1v1 room routes, each paired below with an injection class keyed by that
            // fragment's qualified name.
            fragmentRouterDataMap.put("/live/1v1_video_room",
                RouteData("/live/1v1_video_room", RouteType.FRAGMENT, LiveCallVideoFragment::class.java))
            fragmentRouterDataMap.put("/live/1v1_audio_room",
                RouteData("/live/1v1_audio_room", RouteType.FRAGMENT, LiveCallAudioFragment::class.java))
            fragmentRouterDataMap.put("/live/1v1_match_room",
                RouteData("/live/1v1_match_room", RouteType.FRAGMENT, LiveCallMatchFragment::class.java))
            // Keys spell the package exactly as the imports do, com.brimenia. Changing the spelling
            // in a key but not in the package makes the key differ from the class name.
            fragmentInjectDataMap.put("com.brimenia.live.api.ui.LiveCallVideoFragment",
                InjectionData(LiveCallVideoFragment::class.java, LiveCallVideoFragmentInjection::class.java))
            fragmentInjectDataMap.put("com.brimenia.live.api.ui.LiveCallMatchFragment",
                InjectionData(LiveCallMatchFragment::class.java, LiveCallMatchFragmentInjection::class.java))
            fragmentInjectDataMap.put("com.brimenia.live.api.ui.LiveCallAudioFragment",
                InjectionData(LiveCallAudioFragment::class.java, LiveCallAudioFragmentInjection::class.java))
        }
    }
}
