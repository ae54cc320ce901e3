package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.live.businiss.LivePreviewFragment
import cn.com.elradex.live.businiss.TeamLiveVideoFragment
import cn.com.elradex.live.businiss.VideoBaseFragment
import cn.com.elradex.live.businiss.VideoBaseFragmentInjection
import cn.com.elradex.live.businiss.blindDateMoment.fragment.FriendFootPrintsFragment

import base.shared.core.router.module.data.InjectionData
import base.shared.core.router.module.data.RouteData
import base.shared.core.router.module.data.ModuleMeta
import base.shared.core.router.module.api.RouterModule
import base.shared.core.router.route.RouteType

/**
 * Keep the live businiss module class.
 */
@Keep
class LiveBusinissModule : RouterModule {
    /**
     * Returns the meta.
     */
    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            setPriority(-1)
            // Only VideoBaseFragment, routed as "/live/video_room_private", has an injection
            // entry. "/live/video_room" maps to TeamLiveVideoFragment, which has none.
            fragmentRouterDataMap.put("/live/video_room_private",
                RouteData("/live/video_room_private", RouteType.FRAGMENT, VideoBaseFragment::class.java))
            // This path uses camel case, unlike the snake-case paths beside it. Callers must match
            // it exactly.
            fragmentRouterDataMap.put("/live/friendFootPrintsFragment",
                RouteData("/live/friendFootPrintsFragment", RouteType.FRAGMENT, FriendFootPrintsFragment::class.java))
            fragmentRouterDataMap.put("/live/video_preview",
                RouteData("/live/video_preview", RouteType.FRAGMENT, LivePreviewFragment::class.java))
            fragmentRouterDataMap.put("/live/video_room",
                RouteData("/live/video_room", RouteType.FRAGMENT, TeamLiveVideoFragment::class.java))
            fragmentInjectDataMap.put("cn.com.elradex.live.businiss.VideoBaseFragment",
                InjectionData(VideoBaseFragment::class.java, VideoBaseFragmentInjection::class.java))
        }
    }
}
