package com.cydanix.dranolor.dranolor_api

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.router.config.Router
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import echo.api.EchoApi
import navigation.impl.SingleContainerNavigator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each room of the room list, one of each mode, entered as the room list enters a room. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class],
    // the log's native load becomes a no-op; one more instrumented package gives this test a sandbox of its own
    instrumentedPackages = ["com.core.log.loglib.service.xlog", "roommodes"]
)
class RoomModesEnterTest {

    /** The room screen opens on each room, of its mode, with the room's owner on a seat. */
    @Test
    fun eachModesRoomEntersFromTheList() = StandIn.run {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        StandIn.signIn("1001", "token")
        val rooms = StandIn.api(EchoApi::class.java).getIntimateRoomList(0, 1, 0).data()!!.list!!
        for (room in rooms) {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            NavigatorHolder.install(SingleContainerNavigator(android.R.id.content, activity.supportFragmentManager))
            StandIn.enterRoom(room.id, room.room_type)
            StandIn.until { NavigatorHolder.getCurrentFragment() is PublicLiveFragment && DranoLorState.currentRoom?.id == room.id.toString() }
            val entered = DranoLorState.currentRoom!!
            assertTrue("mode ${room.mode}", entered.mode == room.mode && entered.mic_areas.any { it.uid == entered.push_member_id })
            activity.supportFragmentManager.beginTransaction().remove(NavigatorHolder.getCurrentFragment()!!).commitNow()
            DranoLorState.currentRoom = null
            DranoLorState.micController = null
        }
    }
}
