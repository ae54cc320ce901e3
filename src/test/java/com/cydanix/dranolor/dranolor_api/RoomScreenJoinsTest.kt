/*
 * Drives a PublicLiveFragment added to a bare FragmentActivity, with requests aimed at a local
 * ApiServer and the zego RTC service registered, and checks what the open screen does. setUp must
 * keep its order: Router and the server URL are set and the room is placed in DranoLorState before
 * the fragment is added. Each dialog check fires a click, a DialogEvent or a route, idles the main
 * looper so the posted work runs, and then looks the dialog up by tag in the screen's child
 * FragmentManager. tearDown clears the static state that the screen and the float helper write, so
 * every test starts from the same state.
 */
package com.cydanix.dranolor.dranolor_api

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dranolor.state.DranoLorState
import app.event.bus.EventBusProxy
import app.event4.DialogEvent
import app.httpdns.HttpDnsManager
import app.router.config.Router
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveBottomMoreDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveBottomWaysDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveTeamConveneDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveFriendListDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveNoticeDetailDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveTopMenuDialog
import com.cydanix.dranolor.dranolor_api.dialog.ThreeLiveMemberDialog
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.NativeCpSpaceDialog
import app.gift.panel.BlindBoxZalvonorPanel
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import im.zego.ktv.chorus.custom.SongListDialog
import com.cydanix.dranolor.dranolor_api.view.RoomNoticeClickListener
import com.cydanix.dranolor.dranolor_api.view.TopMenuClickListener
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.service.RtcServiceImpl
import dranolor.room.DranoLorFloatHelper
import holder.FriendLiveGlobalHolder
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.ApiServer
import java.nio.file.Paths

/** The open room screen joins the RTC channel, opens the dialogs its views ask for, and minimises. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class],
    instrumentedPackages = ["com.core.log.loglib.service.xlog"] // the log's native load becomes a no-op
)
class RoomScreenJoinsTest {

    /**
     * Started in setUp and stopped in tearDown; the gift test waits on it for the send request.
     */
    private lateinit var server: ApiServer
    /**
     * A plain FragmentActivity that hosts the screen in android.R.id.content.
     */
    private lateinit var activity: FragmentActivity
    /**
     * Added fresh for each test; the minimise test reads its mDranoLorManager field after the
     * route has run.
     */
    private lateinit var screen: PublicLiveFragment

    @Before
    fun setUp() {
        Router.initialize(RuntimeEnvironment.getApplication(), null) // as the program's start does
        // The path is relative, so it resolves against the working directory the tests run from.
        server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        // Requests built from this config go to the local server, among them the gift send awaited
        // in theRoomControlsOpenTheirScreens.
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        // Registers the RTC service under "zego" before the screen exists;
        // openingTheRoomJoinsItsRtcChannel expects this same instance in the screen's manager.
        RtcService.getInstance(RuntimeEnvironment.getApplication(), "zego")
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A room with an id, a token and a channel, and an empty push_url.
        val room = DranoLorRoom().apply { id = "1001"; access_token = "tok"; channel_id = "ch1001"; push_url = "" }
        DranoLorState.currentRoom = room
        screen = PublicLiveFragment().apply {
            arguments = Bundle().apply { putString("room_id", "1001"); putSerializable("room_info", room) }
        }
        // commitNow runs the add at once, so the view and mDranoLorManager already exist when
        // setUp returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
    }

    @After
    fun tearDown() {
        // The isAdded guard skips the removal when the fragment is no longer added.
        if (screen.isAdded) activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        // The float view is removed while its presenter is still set; only after that is the
        // presenter cleared.
        DranoLorFloatHelper.removeFloatView()
        DranoLorFloatHelper.dranoLorPresenter = null
        DranoLorState.currentRoom = null
        DranoLorState.micController = null
        DranoLorState.minimized = false
        server.stop()
    }

    /**
     * show() on a dialog commits its transaction later, so pending transactions are run first; the
     * result is null when nothing carries the tag.
     */
    private fun shown(tag: String) = screen.childFragmentManager.run { executePendingTransactions(); findFragmentByTag(tag) }

    @Test
    fun openingTheRoomJoinsItsRtcChannel() {
        // The !! makes the test fail at once when no RTC instance was created.
        val rtc = RtcServiceImpl.getInstance()!!
        assertSame(rtc, screen.mDranoLorManager!!.rtcService)
        assertTrue(rtc.isJoinChannelInvoked())
    }

    @Test
    fun theRoomViewsOpenTheirDialogs() {
        // A throwaway View is the click source for the listeners called directly below.
        val view = View(activity)
        TopMenuClickListener().onClick(view)
        ShadowLooper.idleMainLooper()
        assertTrue(shown("PublicLiveTopMenuDialog") is PublicLiveTopMenuDialog)
        RoomNoticeClickListener().onClick(view)
        ShadowLooper.idleMainLooper()
        assertTrue(shown("PublicLiveNoticeDetailDialog") is PublicLiveNoticeDetailDialog)
        EventBusProxy.post(DialogEvent("friend_dialog"))
        ShadowLooper.idleMainLooper()
        // This dialog's tag is its class's simpleName, not a literal string.
        assertTrue(shown(PublicLiveFriendListDialog::class.java.simpleName) is PublicLiveFriendListDialog)
        // The member_info event carries a member with id "7".
        EventBusProxy.post(DialogEvent("member_info", DranoLorMember().apply { id = "7" }))
        ShadowLooper.idleMainLooper()
        assertTrue(shown("ThreeLiveMemberDialog") is ThreeLiveMemberDialog)
        screen.requireView().findViewById<View>(R.id.moreView)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(shown("PublicLiveBottomMoreDialog") is PublicLiveBottomMoreDialog)
    }

    /** The bottom bar's gift button opens the gift module's panel; the room's list, song and space controls open theirs. */
    @Test
    fun theRoomControlsOpenTheirScreens() {
        screen.requireView().findViewById<View>(R.id.ivGift)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The cast throws when the tag is missing or names another fragment, which fails the test.
        val panel = shown("gift_room_panel") as BlindBoxZalvonorPanel
        // Sends gift 3, count 1, to member 7, and the next line waits up to 10 seconds for the
        // POST to send_gifts.
        panel.repeatSendGift(Gift().apply { id = 3; count = 1 }, listOf(Member().apply { id = "7" })) // the panel's send of a chosen gift
        assertTrue("the gift is sent", server.awaitRequest("POST /member-asset/v1/send_gifts", 10_000))
        EventBusProxy.post(DialogEvent("song_list"))
        ShadowLooper.idleMainLooper()
        // The song list is looked up under the tag "selectSong", not under its class name.
        assertTrue(shown("selectSong") is SongListDialog)
        EventBusProxy.post(DialogEvent("room_space"))
        ShadowLooper.idleMainLooper()
        assertTrue(shown("NativeCpSpaceDialog") is NativeCpSpaceDialog)
    }

    /** The convene event opens the team call; the input bar's game button the play-ways menu. */
    @Test
    fun conveneAndGameButtonOpenTheirDialogs() {
        EventBusProxy.post(DialogEvent("convene_dialog"))
        ShadowLooper.idleMainLooper()
        assertTrue(shown("PublicLiveTeamConveneDialog") is PublicLiveTeamConveneDialog)
        screen.requireView().findViewById<View>(R.id.ivGame)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(shown("PublicLiveBottomWaysDialog") is PublicLiveBottomWaysDialog)
    }

    @Test
    fun minimiseRouteHandsTheRoomToTheFloatingView() {
        // Read before the route runs, because the route sets screen.mDranoLorManager to null.
        val manager = screen.mDranoLorManager!!
        Router.open("/minimize/live/room")
        ShadowLooper.idleMainLooper()
        // After minimising, the same manager lives on as the float helper's presenter, and its
        // shareScreenWarning is cleared.
        assertSame(manager, DranoLorFloatHelper.dranoLorPresenter)
        assertNull(manager.shareScreenWarning)
        // The screen drops its manager and the global liveView is cleared, while DranoLorState
        // keeps the room and marks it minimised.
        assertNull(screen.mDranoLorManager)
        assertNull(FriendLiveGlobalHolder.liveView)
        assertNotNull(DranoLorState.currentRoom)
        assertTrue(DranoLorState.minimized) // the heart view answers as the minimised room
    }
}
