/*
 * Opens /live/live_interest_ball inside StandIn.run, after StandIn.signIn, with an
 * InterestBallConfig for room 401 as its serializable config parameter, and checks the
 * LiveInterestBallFragment it produces. PartRouteOpener.record captures what the navigate() call
 * opens, and show() hosts it and returns a controller. StandIn.until waits for the room detail to
 * load before any view is read. The second test also presses the apply button, then reads the
 * applies and room info back through StandIn.api with the ApplyMicModel and InterestBallModel Api
 * interfaces. Each test destroys its controller at the end.
 */
package com.daltavia.core.router.apt.modules

import android.Manifest
import android.app.Application
import android.view.View
import android.widget.TextView
import app.router.config.Router
import audio.main.ui.dialog.interestball.model.ApplyMicModel
import cn.com.bririrel.LiveInterestBallFragment
import cn.com.bririrel.R
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.StandIn
import com.daltavia.core.common.bean.InterestBallConfig
import feature.audio.main.model.InterestBallModel
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config
import parameter.ParameterType as SerializeType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class],
    instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class AudioMainModuleTest {

    /**
     * The square's audio room list opens /live/live_interest_ball with the tapped room as "config":
     * the interest-ball room shows that room of the server stand-in, its name and its mics.
     */
    @Test
    fun aListedAudioRoomOpensTheInterestBallRoom() {
        StandIn.run {
            StandIn.signIn("1001", "token")
            // Only the id 401, an avatar URL and 24 are set; the other arguments are null, 0 or
            // false.
            val config = InterestBallConfig("401", null, null, 0, false, "http://localhost/avatar/1004.png", 24, null)
            // record runs the block and returns what it opened, which is read below as
            // opened.page.
            val opened = PartRouteOpener.record {
                Router.build("/live/live_interest_ball").apply { withParam("config", config, SerializeType.SERIALIZABLE) }.navigate()
        }
        val controller = PartRouteOpener.show(opened)
        val room = opened.page as LiveInterestBallFragment
        // The title view is read only once the room detail has a name.
        StandIn.until { room.getRoomDetail()?.name != null }
        val title = room.requireView().findViewById<TextView>(R.id.interest_ball_title_tv)
        assertEquals("周末一起爬山", title.text.toString())
        // The keys are compared as an ordered list, so both the members and their order must
        // match.
        assertEquals(listOf("1004", "1003"), room.getRoomDetail()?.micMembersMap?.keys?.toList())
        controller.destroy()
        }
    }

    /** 申请上麦 in the room: the stand-in keeps the apply; the apply list and the room's apply count read it back. */
    @Test
    fun theApplyButtonAppliesForTheMic() {
        // This run block receives the server, which is used to await the apply request.
        StandIn.run { server ->
            StandIn.signIn("1001", "token")
            // RECORD_AUDIO is granted before the room opens and before the button is pressed.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
            val config = InterestBallConfig("401", null, null, 0, false, "http://localhost/avatar/1004.png", 24, null)
            val opened = PartRouteOpener.record {
                Router.build("/live/live_interest_ball").apply { withParam("config", config, SerializeType.SERIALIZABLE) }.navigate()
            }
            val controller = PartRouteOpener.show(opened)
            val room = opened.page as LiveInterestBallFragment
            StandIn.until { room.getRoomDetail()?.name != null }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the buttons' double-tap guard
            // The click must produce a POST to /v1/interest_ball/apply_mic within the 10_000 wait
            // limit.
            room.requireView().findViewById<View>(R.id.ball_bottom_apply_bt).performClick()
            assertTrue(server.awaitRequest("POST /v1/interest_ball/apply_mic", 10_000))
            // After the request, the room's own detail must report that an apply is in progress.
            StandIn.until { room.getRoomDetail()?.isApplyingMic == true }
            // Queries the apply list for 4011 with arguments 1 and 1; the body and its data must
            // both be non-null.
            val applies = StandIn.api(ApplyMicModel.Api::class.java).getApplyList("4011", 1, 1).execute().body()!!.data!!
            // Pairs the member ids with female_count so one comparison checks both: only 1001
            // applied, and the count is 1.
            assertEquals(listOf("1001") to 1, applies.members!!.map { it.id } to applies.female_count)
            // Reads room 401 again; its request_mic_count must now be 1, counting the apply just
            // made.
            val ball = StandIn.api(InterestBallModel.Api::class.java).getRoomInfo("401", 0, 0).execute().body()!!.data!!
            assertEquals(1, ball.request_mic_count)
            controller.destroy()
        }
    }
}
