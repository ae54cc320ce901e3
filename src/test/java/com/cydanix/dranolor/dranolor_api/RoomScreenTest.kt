/*
 * Two tests, each of which builds its own server, activity and PublicLiveFragment inside the test
 * and at the end removes the screen and stops the server. The first checks what the screen's
 * manager registers when the screen is created, that a room message updates the top bar's ID text,
 * and that removing the screen clears the global live view. The second feeds CP_PK_PROGRESS
 * messages through onRoomMsg and checks that the CP PK bar is visible both before and after
 * another page replaces the room and is popped.
 */
package com.cydanix.dranolor.dranolor_api

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dranolor.state.DranoLorState
import app.httpdns.HttpDnsManager
import app.router.config.Router
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCpPkView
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
import com.quararo.cydanix.dranolor.common.bean.CpPkProgressInfo
import com.quararo.cydanix.dranolor.common.bean.DranoLorExtBean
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
        // commitNow has already created the screen, so its manager exists here.
        val manager = screen.mDranoLorManager!!
        // On creation the screen is wired in as the manager's share-screen warning and as the
        // global live view, and the manager becomes DranoLorState's mic controller.
        assertSame(screen, manager.shareScreenWarning)
        assertSame(screen, FriendLiveGlobalHolder.liveView)
        assertSame(manager, DranoLorState.micController)

        // The message carries only a room with id "2002"; the top bar then reads "ID:" plus that
        // id, so "ID:2002".
        manager.handlePublicRoomMsg(DranoLorRoomMsg().apply { this.room = DranoLorRoom().apply { id = "2002" } })
        // textView6 is looked up inside topView, and either !! fails the test if the view is
        // missing.
        val roomId = screen.requireView().findViewById<android.view.View>(R.id.topView)!!.findViewById<TextView>(R.id.textView6)!!
        assertEquals("ID:2002", roomId.text.toString())

        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        // Removing the screen must clear the global reference to it.
        assertNull(FriendLiveGlobalHolder.liveView)
        server.stop()
    }

    /**
     * Searches depth first and returns the first PublicLiveCpPkView it meets, or null; a null bar
     * gives a null visibility, which fails assertEquals.
     */
    private fun cpPkBar(view: View?): PublicLiveCpPkView? = when (view) {
        is PublicLiveCpPkView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cpPkBar(view.getChildAt(it)) }
        else -> null
    }

    /** A running CP PK's bar shows in the room again after a page opened over the room is closed. */
    @Test
    @Config(instrumentedPackages = ["com.core.log.loglib.service.xlog"])
    fun cpPkBarShowsAgainAfterAPageOverTheRoomCloses() {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val screen = PublicLiveFragment().apply {
            arguments = Bundle().apply { putString("room_id", "1001"); putSerializable("room_info", DranoLorRoom().apply { id = "1001" }) }
        }
        fm.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Builds a new message on each call, whose end_timestamp is in epoch seconds and lies 60
        // seconds after the current time.
        fun cpPk() = DranoLorRoomMsg().apply {
            msgType = "CP_PK_PROGRESS"
            room = DranoLorRoom().apply { id = "1001"; ext = DranoLorExtBean().apply { cp_pk_progress_info = CpPkProgressInfo().apply {
                pk_stage = 2; end_timestamp = System.currentTimeMillis() / 1000 + 60 } } }
        }
        screen.mDranoLorManager!!.onRoomMsg(cpPk())
        assertEquals(View.VISIBLE, cpPkBar(screen.requireView())?.visibility)

        // a page opened over the room as the navigator opens one (replace, on the back stack), then closed
        fm.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        // commit() runs later, so pending transactions are run here; the replace takes the
        // screen's view down and the pop then builds it again.
        fm.executePendingTransactions()
        fm.popBackStackImmediate()
        // The second message reaches the rebuilt view, and cpPkBar searches that new view, not the
        // old one.
        screen.mDranoLorManager!!.onRoomMsg(cpPk())
        assertEquals(View.VISIBLE, cpPkBar(screen.requireView())?.visibility)

        fm.beginTransaction().remove(screen).commitNow()
        server.stop()
    }
}
