/*
 * Starts a local ApiServer from the app's asset JSON, points HttpDns and Retrofit at it, signs in
 * member 1001 and waits for module config. It then opens a PublicLiveFragment for a room with
 * sud_info, which the server's live game list marks as a web game. openRoomWithItsWebGame returns
 * the server, the room screen and the TTWebGameFragment found under tag "tt_web_game". Each test
 * drives the game and ends with close, which removes the screen, clears DranoLorState and stops
 * the server.
 */
package com.cydanix.dranolor.dranolor_api

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.api4.RetrofitProvider
import app.config6.ConfigManager
import app.dranolor.state.DranoLorState
import app.httpdns.HttpDnsManager
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import com.core.cocos.game_engine_misanix.ui.TTWebGameFragment
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.business.gift.view.panel.panel.GiftBasePanel
import com.quararo.cydanix.dranolor.common.bean.DranoLorExtBean
import com.quararo.cydanix.dranolor.common.bean.SudInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.ApiServer
import java.nio.file.Paths
import java.util.concurrent.CountDownLatch

/**
 * A room whose game the live game list names as a web game loads it through GameEngineManager's web
 * engine: its game screen goes into the room's game layer, the room takes the web game's overlay, and
 * the player who joins the game's team applies for a seat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class],
    // a sandbox of its own, as RoomGameLoadTest has
    instrumentedPackages = ["com.core.log.loglib.service.xlog", "webgame"]
)
class WebGameLoadTest {

    /**
     * Pumps the main looper every 20 ms for at most 10 s. It returns silently on timeout, so the
     * assertion that follows is what fails. The condition is checked first, so one that is already
     * true returns without idling.
     */
    private fun runUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Runs tasks posted to the main thread, such as callbacks from server responses, so
            // the state they change becomes visible to the condition.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun roomWithAWebGameLoadsItsScreenAndItsPlayerJoins() {
        val (server, screen, game) = openRoomWithItsWebGame()
        // The game's root view is attached directly to the room's game layer.
        assertSame(screen.mBinding!!.frameLayout7, game.requireView().parent)
        // The overlay is set after the game view appears, so the test waits for it.
        runUntil { screen.mGameOverlayView != null }
        assertSame(screen.mBinding!!.ttGameOverlayView, screen.mGameOverlayView)

        // A tap on the game: the player joins its team and the room applies for a seat.
        val gameView = game.requireView().findViewById<android.view.ViewGroup>(resources.R.id.contentLayout).getChildAt(0)
        // Fails if the game's contentLayout has no child to tap.
        assertNotNull(gameView)
        gameView.performClick()
        // Polls the server's recorded requests until the seat application arrives, then confirms
        // it by method and path through awaitRequest.
        runUntil { server.requests().any { it.path == "/v1/room_intimate/mic_apply" } }
        assertTrue(server.awaitRequest("POST /v1/room_intimate/mic_apply", 0))
        close(server, screen)
    }

    @Test
    fun webGameGiftButtonOpensTheRoomsGiftPanelOnItsMember() {
        val (server, screen, game) = openRoomWithItsWebGame()
        // Feeds in the JSON the game sends for its gift button; the member id 1002 differs from
        // the signed-in 1001, so the panel must target the member named in the message.
        game.gj_cocosButtonClick("""{"type":"openGiftPannel","gift_type":"classic","member":{"id":"1002"}}""")
        // The gift panel is added to the room screen's child fragments under tag
        // "gift_room_panel".
        runUntil { screen.childFragmentManager.findFragmentByTag("gift_room_panel") != null }
        val panel = screen.childFragmentManager.findFragmentByTag("gift_room_panel") as GiftBasePanel
        assertEquals("1002", panel.targetMember?.id)
        close(server, screen)
    }

    private fun openRoomWithItsWebGame(): Triple<ApiServer, PublicLiveFragment, TTWebGameFragment> {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        // This relative path resolves against the test run's working directory.
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        // The server URL is changed before RetrofitProvider is reset, so anything the reset leads
        // to is built after the change.
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        // Storage is initialized before AuthSession saves the user id and member.
        StorageManager.initialize(RuntimeEnvironment.getApplication())
        AuthSession.saveUserId("1001")
        AuthSession.saveMember(Member().apply { id = "1001" }) // the signed-in member, whose id the game's players carry
        // The refresh callback counts the latch down; runUntil pumps the looper while waiting, in
        // case the callback is delivered on the main thread.
        val configured = CountDownLatch(1)
        ConfigManager.moduleConfigHolder.refresh { configured.countDown() }
        runUntil { configured.count == 0L }

        // the data file's live game list names this game a web game (tt_game_id)
        val room = DranoLorRoom().apply {
            id = "1001"; mode = 20
            ext = DranoLorExtBean().apply { sud_info = SudInfo().apply { sud_game_id = 1468180338417074178; room_id = "1001" } }
            member_list = arrayListOf(DranoLorMember().apply { id = "1001" })
        }
        DranoLorState.currentRoom = room
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = PublicLiveFragment().apply {
            arguments = Bundle().apply { putString("room_id", "1001"); putSerializable("room_info", room) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // Waits for the game fragment's view, not just the fragment, because the tests call
        // requireView on it.
        runUntil { screen.childFragmentManager.findFragmentByTag("tt_web_game")?.view != null }
        return Triple(server, screen, screen.childFragmentManager.findFragmentByTag("tt_web_game") as TTWebGameFragment)
    }

    private fun close(server: ApiServer, screen: PublicLiveFragment) {
        // parentFragmentManager here is the activity's, which the screen was added to.
        screen.parentFragmentManager.beginTransaction().remove(screen).commitNow()
        DranoLorState.currentRoom = null
        DranoLorState.micController = null
        // The server is stopped last, after the screen that talks to it is gone.
        server.stop()
    }
}
