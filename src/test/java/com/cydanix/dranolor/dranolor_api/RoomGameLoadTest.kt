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
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.quararo.cydanix.dranolor.common.bean.DranoLorExtBean
import com.quararo.cydanix.dranolor.common.bean.SudInfo
import org.junit.Assert.assertEquals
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
import java.util.concurrent.TimeUnit

/**
 * A room playing a sud game loads it on entering, through GameEngineManager: the game's view goes
 * into the room's game layer, and the player who joins in the game reaches the room's join observer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class],
    // the log's native load becomes a no-op; one more instrumented package gives this test a sandbox of
    // its own, so the statics earlier room tests leave (API services, their servers' hosts) don't reach it
    instrumentedPackages = ["com.core.log.loglib.service.xlog", "roomgame"]
)
class RoomGameLoadTest {

    private fun runUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun roomWithAGameLoadsItAndItsPlayerJoins() {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData() // the API services an earlier test built for its own server go, as the program's reset drops them
        StorageManager.initialize(RuntimeEnvironment.getApplication())
        AuthSession.saveUserId("1001")
        // the data file's config: sud games switched on, this room's game in the live game list
        val configured = CountDownLatch(1)
        ConfigManager.moduleConfigHolder.refresh { configured.countDown() }
        runUntil { configured.count == 0L }

        val room = DranoLorRoom().apply {
            id = "1001"; mode = 20
            ext = DranoLorExtBean().apply { sud_info = SudInfo().apply { sud_game_id = 1468180338417074177; room_id = "1001" } }
            member_list = arrayListOf(DranoLorMember().apply { id = "1001"; mic_num = 1 })
        }
        DranoLorState.currentRoom = room
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = PublicLiveFragment().apply {
            arguments = Bundle().apply { putString("room_id", "1001"); putSerializable("room_info", room) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val gameLayer = screen.mBinding!!.frameLayout7
        runUntil { gameLayer.childCount > 0 }
        assertEquals(1, gameLayer.childCount)

        // A tap on the game's join button: the player takes the seat and the game reports them in.
        gameLayer.getChildAt(0).performClick()
        runUntil { screen.mHasApplyMicFromSudReload }
        assertTrue(screen.mHasApplyMicFromSudReload)
        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        DranoLorState.currentRoom = null
        DranoLorState.micController = null
        server.stop()
    }
}
