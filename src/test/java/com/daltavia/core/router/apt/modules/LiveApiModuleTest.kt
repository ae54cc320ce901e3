package com.daltavia.core.router.apt.modules

import android.app.Application
import android.view.View
import android.widget.TextView
import app.router.config.Router
import app.session.AuthSession
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom
import com.brimenia.live.api.ui.LiveCallVideoFragment
import com.brimenia.live_api.R
import com.cydanix.start.ProgramStart
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The log behind ImageLoader loads a native library: instrumenting its package makes that load a no-op.
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class LiveApiModuleTest {

    /**
     * An accepted video call (LiveCallFloatView.openVideoRoom) opens /live/1v1_video_room with its
     * room: the call enters the room on the server, and the screen shows self's and the peer's video
     * views, the peer's name and the call timer.
     */
    @Test
    fun anAcceptedVideoCallEntersItsRoomAndShowsBothMembers() = StandIn.run<Unit> { server ->
        ProgramStart.networkUp()
        StandIn.signIn("1001", "token")
        AuthSession.getStore().saveMemberJson("""{"id":"1001"}""")
        val peer = Member().apply { id = "1002"; nickname = "阿远" }
        val room = VideoRoom().apply {
            room_id = "r1"; live_id = "l1"; status = 1; member = peer
            live_members = mapOf("1001" to Member().apply { id = "1001"; can_speak = true }, "1002" to peer)
        }
        val opened = PartRouteOpener.record {
            Router.build("/live/1v1_video_room").apply {
                put("id", "r1")
                put("loveVideoRoom", room)
                put("user_type", 1)
            }.navigate()
        }
        assertTrue(opened.page is LiveCallVideoFragment)
        val controller = PartRouteOpener.show(opened)
        val root = opened.page!!.requireView()
        StandIn.until { root.findViewById<View>(R.id.rl_load_layout).visibility == View.GONE }

        val enter = server.requests().single { it.path == "/live/v1/call/enter" }
        assertEquals("r1", enter.fields["room_id"].asString)
        assertEquals("l1", enter.fields["live_id"].asString)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.live_call_owner_view).visibility)
        val other = root.findViewById<View>(R.id.live_call_other_view)
        assertEquals(View.VISIBLE, other.visibility)
        assertEquals("阿远", other.findViewById<TextView>(R.id.bottomNickname).text.toString())
        StandIn.until { root.findViewById<TextView>(R.id.tv_timer).text.startsWith("00:0") }
        controller.destroy()
    }

    /**
     * An accepted audio call (LiveCallFloatView.openAudioRoom) opens /live/1v1_audio_room with its
     * room: the peer's avatar stands on the screen, between the top notice and the call's controls.
     */
    @Test
    fun anAcceptedAudioCallShowsThePeerOnTheScreen() {
        val room = VideoRoom().apply { room_id = "r1"; live_id = "l1"; status = 1; member = Member().apply { id = "1002" } }
        val opened = PartRouteOpener.record {
            Router.build("/live/1v1_audio_room").apply {
                put("id", "r1")
                put("loveVideoRoom", room)
                put("user_type", 1)
            }.navigate()
        }
        val controller = PartRouteOpener.show(opened)
        val root = opened.page!!.requireView()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        var view: View = root.findViewById(R.id.iv_other_avatar)
        var top = 0
        while (view !== root) { top += view.top; view = view.parent as View }
        assertTrue(top in 1..root.findViewById<View>(R.id.tv_timer).top)
        controller.destroy()
    }
}
