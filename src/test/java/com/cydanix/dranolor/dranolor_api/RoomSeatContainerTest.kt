/*
 * Opens PublicLiveFragment for rooms built with a given mode, show type, share-screen flag and
 * optional seated member, and checks which seat container the screen places and what that
 * container shows. open() builds a new activity on each call, stores the room in
 * DranoLorState.currentRoom and adds the screen with commitNow, so the view and container fields
 * are ready when it returns. Each test initialises the Router and points HttpDnsManager at a local
 * ApiServer before opening a screen, removes every screen it opens, and stops the server at the
 * end; most of them also clear DranoLorState.currentRoom.
 */
package com.cydanix.dranolor.dranolor_api

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.dranolor.dialog.NavigatorHolder
import app.httpdns.HttpDnsManager
import app.router.config.Router
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.view.*
import org.junit.Test
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.CpTelroZoDressMallDialog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ApiServer
import clock.ServerClock
import navigation.impl.SingleContainerNavigator
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.nio.file.Paths

/** The room screen places the seat container of a mode-20 room (six seats or share screen) and of a fleet room, where the captain card and weak guide look them up. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class],
    instrumentedPackages = ["com.core.log.loglib.service.xlog"] // the log's native load becomes a no-op
)
class RoomSeatContainerTest {

    /**
     * With a seated member, the member is put in member_list and also set as uid of mic 1 with
     * state 1; without one, both lists stay as DranoLorRoom leaves them.
     */
    private fun open(mode: Int, showType: Int = 0, shareScreen: Int? = null, seated: DranoLorMember? = null): PublicLiveFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // share_screen stays null unless a value is passed.
        val room = DranoLorRoom().apply { id = "1001"; this.mode = mode; show_type = showType; share_screen = shareScreen }
        seated?.let { member ->
            room.member_list = arrayListOf(member)
            room.mic_areas = arrayListOf(PublicLiveMicStateInfo().apply { mic_num = 1; state = 1; uid = member.id })
        }
        app.dranolor.state.DranoLorState.currentRoom = room
        val screen = PublicLiveFragment().apply {
            arguments = Bundle().apply { putString("room_id", "1001"); putSerializable("room_info", room) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return screen
    }

    @Test
    fun modeTwentyRoomShowsItsSeatContainer() {
        Router.initialize(RuntimeEnvironment.getApplication(), null) // as the program's start does
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl() // the container asks the app's server stand-in for the CP gift
        val screen = open(20)
        // Mode 20 with no screen sharing places the container with this id.
        assertNotNull(screen.requireView().findViewById(R.id.public_live_3_public_live_mal_female_owner_mic_container))
        // After a later room update the same three-mic field is still set.
        screen.refreshRoomInfo() // a later room update keeps the one container
        assertNotNull(screen.mPublicLiveThreeMicContainer)
        screen.parentFragmentManager.beginTransaction().remove(screen).commitNow()

        // The same mode with share_screen = 1 gets the share-screen layout and leaves the
        // three-mic field null.
        val sharing = open(20, shareScreen = 1) // a mode-20 room sharing its screen shows the share-screen seats instead
        assertNotNull(sharing.requireView().findViewById(R.id.public_live_5_share_screen))
        assertNull(sharing.mPublicLiveThreeMicContainer)
        sharing.parentFragmentManager.beginTransaction().remove(sharing).commitNow()

        // Mode 21 with show type 0 gets neither the three-mic container nor the fleet container;
        // fleetRoomShowsTheFleetSeatContainer shows that show type 18 brings the fleet one.
        val other = open(21)
        assertNull(other.mPublicLiveThreeMicContainer)
        assertNull(other.requireView().findViewById(R.id.public_live_2_fleet_mic_container))
        other.parentFragmentManager.beginTransaction().remove(other).commitNow()
        server.stop()
    }

    /**
     * Matches any TextView whose text equals the given string, whether or not it is shown.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text?.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /** Each mode RoomModeMapper names places its own seat container, and the member on mic 1 is seated in it. */
    @Test
    fun eachModeSeatsItsMembersInItsOwnContainer() {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        // mapOf keeps insertion order, so the modes are tried in the order listed; 25 and 29 both
        // expect the league ten-seat container.
        val expected = mapOf(
            21 to PublicLiveDoubleMicContainer::class.java, 100 to PublicLiveCPSixMicContainer::class.java,
            22 to PublicLiveWhiteRoomFamilyNineMicContainer::class.java, 28 to PublicLiveFamilyNineMicContainer::class.java,
            25 to PublicLiveLeagueTenMicContainer::class.java, 29 to PublicLiveLeagueTenMicContainer::class.java,
            26 to PublicLiveLeagueTwoMicContainer::class.java, 27 to PublicLiveLeagueWeddingHallMicContainer::class.java,
            50 to PublicLiveCPSweetMicContainer::class.java, 30 to PublicLiveKtvMicContainer::class.java,
        )
        // The finally block clears the room and stops the server even when an assertion fails
        // partway through the loop.
        try {
            for ((mode, container) in expected) {
                // Mode 30 is opened with show type 24 for the KTV container; the nickname includes
                // the mode, so mode 25 looks for "Ann25" and cannot match a member left over from
                // another screen.
                val screen = open(mode, showType = if (mode == 30) 24 else 0, seated = DranoLorMember().apply { id = "7"; nickname = "Ann$mode"; mic_state = 1 })
                val seats = screen.mModeSeatContainer
                // The message names the mode and the container actually placed, so a failure shows
                // both.
                assertTrue("mode $mode: $seats", container.isInstance(seats))
                assertTrue("mode $mode seats its member", shows(seats!!, "Ann$mode"))
                screen.parentFragmentManager.beginTransaction().remove(screen).commitNow()
            }
            // Mode 24 puts its seats in mPublicLiveThreeMicContainer and leaves mModeSeatContainer
            // null.
            val three = open(24) // a three-person room's seats stand in the six-seat container
            assertNotNull(three.mPublicLiveThreeMicContainer)
            assertNull(three.mModeSeatContainer)
        } finally {
            app.dranolor.state.DranoLorState.currentRoom = null
            server.stop()
        }
    }

    /** A KTV room whose seat list first comes empty shows its seats once a member takes mic 1. */
    @Test
    fun ktvSeatsShowOnceTheSeatListFills() {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        try {
            // Opened without a member, so the seat list is empty at first.
            val screen = open(30, showType = 24)
            // Captured before the update, so the same container instance has to become visible and
            // show the member.
            val seats = screen.mModeSeatContainer!!
            val member = DranoLorMember().apply { id = "7"; nickname = "Ann"; mic_state = 1 }
            screen.roomInfo!!.member_list = arrayListOf(member)
            screen.roomInfo!!.mic_areas = arrayListOf(PublicLiveMicStateInfo().apply { mic_num = 1; state = 1; uid = member.id })
            // The lists are changed on roomInfo in place, and only this call tells the screen they
            // changed.
            screen.notifyMemberListChanged()
            assertEquals(View.VISIBLE, seats.visibility)
            assertTrue(shows(seats, "Ann"))
            screen.parentFragmentManager.beginTransaction().remove(screen).commitNow()
        } finally {
            app.dranolor.state.DranoLorState.currentRoom = null
            server.stop()
        }
    }

    /** The CP-sweet seats' side menu opens the dress mall. */
    @Test
    fun cpSweetSideMenuOpensTheDressMall() {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        val screen = open(50)
        screen.mModeSeatContainer!!.findViewById<View>(R.id.ivMenuMall).performClick()
        // The dialog's transaction is run first so that the tag lookup can find it.
        screen.childFragmentManager.executePendingTransactions()
        assertTrue(screen.childFragmentManager.findFragmentByTag("CpTelroZoDressMallDialog") is CpTelroZoDressMallDialog)
        screen.parentFragmentManager.beginTransaction().remove(screen).commitNow()
        app.dranolor.state.DranoLorState.currentRoom = null
        server.stop()
    }

    /** A female recruit whose countdown runs out opens the recruit result for a female recruit. */
    @Test
    fun aFemaleRecruitThatRunsOutShowsTheFemaleRecruitResult() {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        val screen = open(24)
        // The navigator works on the screen's parent manager and is installed before the countdown
        // starts.
        NavigatorHolder.install(SingleContainerNavigator(android.R.id.content, screen.parentFragmentManager))
        // The countdown ends 60 seconds after the server clock's current time, in seconds.
        screen.mPublicLiveThreeMicContainer!!.startFemaleRecruitCountDown(ServerClock.now() / 1000 + 60, 0)
        // Idling 61 seconds carries the looper past the 60-second end, so the countdown finishes.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        // The safe calls turn a missing dialog or argument into null, which fails the comparison
        // with "1".
        assertEquals("1", screen.childFragmentManager.findFragmentByTag("RecruitResultDialog")?.arguments?.getString("key_find_female"))
        screen.parentFragmentManager.beginTransaction().remove(screen).commitNow()
        app.dranolor.state.DranoLorState.currentRoom = null
        server.stop()
    }

    @Test
    fun fleetRoomShowsTheFleetSeatContainer() {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        // Mode 21 with show type 18 is the combination that gets the fleet container.
        val screen = open(21, showType = 18)
        assertNotNull(screen.requireView().findViewById(R.id.public_live_2_fleet_mic_container))
        assertNull(screen.mPublicLiveThreeMicContainer)
        screen.parentFragmentManager.beginTransaction().remove(screen).commitNow()
        server.stop()
    }
}
