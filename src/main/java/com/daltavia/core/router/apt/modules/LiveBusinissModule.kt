/*
 * Registers four live fragments as routes. Only VideoBaseFragment also gets an injection entry,
 * and the other three are reachable by path alone.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import cn.com.elradex.live.businiss.LivePreviewFragment
import cn.com.elradex.live.businiss.TeamLiveVideoFragment
import cn.com.elradex.live.businiss.VideoBaseFragment
import cn.com.elradex.live.businiss.VideoBaseFragmentInjection
import cn.com.elradex.live.businiss.blindDateMoment.fragment.FriendFootPrintsFragment

import app.router.model.InjectionInfo
import app.router.model.RouteInfo
import app.router.model.RouteMeta
import app.router2.RouterModule
import app.pay.model.ComponentType

/**
 * Keep the live businiss module class.
 */
@Keep
class LiveBusinissModule : RouterModule {
    /**
     * Returns the meta.
     */
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version = -1
            // The path "/live/video_room_private" leads to VideoBaseFragment, while the similar
            // "/live/video_room" below leads to TeamLiveVideoFragment, so the two paths must not
            // be swapped.
            routes.put("/live/video_room_private",
                RouteInfo("/live/video_room_private", ComponentType.FRAGMENT, VideoBaseFragment::class.java))
            routes.put("/live/friendFootPrintsFragment",
                RouteInfo("/live/friendFootPrintsFragment", ComponentType.FRAGMENT, FriendFootPrintsFragment::class.java))
            routes.put("/live/video_preview",
                RouteInfo("/live/video_preview", ComponentType.FRAGMENT, LivePreviewFragment::class.java))
            routes.put("/live/video_room",
                RouteInfo("/live/video_room", ComponentType.FRAGMENT, TeamLiveVideoFragment::class.java))
            // The key must spell the package exactly as the import does, including "businiss",
            // because it is plain text and no compiler check ties it to the class.
            injections.put("cn.com.elradex.live.businiss.VideoBaseFragment",
                InjectionInfo(VideoBaseFragment::class.java, VideoBaseFragmentInjection::class.java))
        }
    }
}
