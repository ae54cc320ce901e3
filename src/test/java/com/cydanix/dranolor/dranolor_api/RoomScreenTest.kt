package com.cydanix.dranolor.dranolor_api

import android.app.Application
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dranolor.state.DranoLorState
import app.httpdns.HttpDnsManager
import app.router.config.Router
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import holder.FriendLiveGlobalHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ApiServer
import java.nio.file.Paths

/** The room screen, opened with the arguments the join hands it, receives the room's events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class])
class RoomScreenTest {

    @Test
    fun roomMessagesReachTheOpenRoomScreen() {
        Router.initialize(RuntimeEnvironment.getApplication(), null) // as the program's start does
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl() // the app's server stand-in
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val room = DranoLorRoom().apply { id = "1001" }
        val screen = PublicLiveFragment().apply {
            arguments = Bundle().apply { putString("room_id", "1001"); putSerializable("room_info", room) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val manager = screen.mDranoLorManager!!
        assertSame(screen, manager.shareScreenWarning)
        assertSame(screen, FriendLiveGlobalHolder.liveView)
        assertSame(manager, DranoLorState.micController)

        manager.handlePublicRoomMsg(DranoLorRoomMsg().apply { this.room = DranoLorRoom().apply { id = "2002" } })
        val roomId = screen.requireView().findViewById<android.view.View>(R.id.topView)!!.findViewById<TextView>(R.id.textView6)!!
        assertEquals("ID:2002", roomId.text.toString())

        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        assertNull(FriendLiveGlobalHolder.liveView)
        server.stop()
    }
}
