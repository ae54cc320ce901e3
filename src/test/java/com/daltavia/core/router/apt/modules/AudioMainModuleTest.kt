package com.daltavia.core.router.apt.modules

import android.app.Application
import android.widget.TextView
import app.router.config.Router
import cn.com.bririrel.LiveInterestBallFragment
import cn.com.bririrel.R
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.StandIn
import com.daltavia.core.common.bean.InterestBallConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
            val config = InterestBallConfig("401", null, null, 0, false, "http://localhost/avatar/1004.png", 24, null)
            val opened = PartRouteOpener.record {
                Router.build("/live/live_interest_ball").apply { withParam("config", config, SerializeType.SERIALIZABLE) }.navigate()
        }
        val controller = PartRouteOpener.show(opened)
        val room = opened.page as LiveInterestBallFragment
        StandIn.until { room.getRoomDetail()?.name != null }
        val title = room.requireView().findViewById<TextView>(R.id.interest_ball_title_tv)
        assertEquals("周末一起爬山", title.text.toString())
        assertEquals(listOf("1004", "1003"), room.getRoomDetail()?.micMembersMap?.keys?.toList())
        controller.destroy()
        }
    }
}
