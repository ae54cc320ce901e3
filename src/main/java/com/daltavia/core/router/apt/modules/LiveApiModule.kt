package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.brimenia.live.api.ui.LiveCallAudioFragment
import com.brimenia.live.api.ui.LiveCallAudioFragmentInjection
import com.brimenia.live.api.ui.LiveCallMatchFragment
import com.brimenia.live.api.ui.LiveCallMatchFragmentInjection
import com.brimenia.live.api.ui.LiveCallVideoFragment
import com.brimenia.live.api.ui.LiveCallVideoFragmentInjection

import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import app.pay.model.ComponentType

/**
 * Keep the live api module class.
 */
@Keep
class LiveApiModule : RouterModule {
    /**
     * Returns the meta.
     */
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version = -1
            // Three 1v1 room routes, each paired below with an injection class keyed by that
            // fragment's qualified name.
            routes.put("/live/1v1_video_room",
                RouteInfo("/live/1v1_video_room", ComponentType.FRAGMENT, LiveCallVideoFragment::class.java))
            routes.put("/live/1v1_audio_room",
                RouteInfo("/live/1v1_audio_room", ComponentType.FRAGMENT, LiveCallAudioFragment::class.java))
            routes.put("/live/1v1_match_room",
                RouteInfo("/live/1v1_match_room", ComponentType.FRAGMENT, LiveCallMatchFragment::class.java))
            // Keys spell the package exactly as the imports do, com.brimenia. Changing the spelling
            // in a key but not in the package makes the key differ from the class name.
            injections.put("com.brimenia.live.api.ui.LiveCallVideoFragment",
                InjectionInfo(LiveCallVideoFragment::class.java, LiveCallVideoFragmentInjection::class.java))
            injections.put("com.brimenia.live.api.ui.LiveCallMatchFragment",
                InjectionInfo(LiveCallMatchFragment::class.java, LiveCallMatchFragmentInjection::class.java))
            injections.put("com.brimenia.live.api.ui.LiveCallAudioFragment",
                InjectionInfo(LiveCallAudioFragment::class.java, LiveCallAudioFragmentInjection::class.java))
        }
    }
}
