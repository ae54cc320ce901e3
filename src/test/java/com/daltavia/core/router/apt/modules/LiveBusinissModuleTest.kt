/*
 * Checks that /live/video_room, built with a LikeItem under "videoRoom", opens
 * TeamLiveVideoFragment on that item's room. Navigation runs inside PartRouteOpener.record, which
 * hands back what was opened. PartRouteOpener.show then brings the page up before its room is
 * read.
 */
package com.daltavia.core.router.apt.modules

import android.app.Application
import app.router.config.Router
import cn.com.elradex.live.businiss.TeamLiveVideoFragment
import cn.com.elradex.live.businiss.bean.LikeItem
import com.cydanix.start.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class LiveBusinissModuleTest {

    /**
     * A footprint's room (BlindDateMomentFragment's list) opens /live/video_room with it as
     * "videoRoom": the team video room screen opens on that room.
     */
    @Test
    fun aFootprintOpensTheTeamVideoRoomOnItsRoom() {
        val item = LikeItem().apply { room_id = "r7" }
        val opened = PartRouteOpener.record {
            Router.build("/live/video_room").apply { withArg("videoRoom", item) }.navigate()
        }
        assertTrue(opened.page is TeamLiveVideoFragment)
        val controller = PartRouteOpener.show(opened)
        // currentRoom is read only after show, and its room_id must match the "r7" given to the
        // LikeItem above.
        assertEquals("r7", (opened.page as TeamLiveVideoFragment).currentRoom?.room_id)
        controller.destroy()
    }
}
