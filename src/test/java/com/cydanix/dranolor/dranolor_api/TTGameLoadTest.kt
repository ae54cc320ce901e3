/*
 * Opens a PublicLiveFragment for a room whose ext names a TT game and waits until the fragment's
 * game layer (frameLayout7) gains a child. It then removes the fragment and checks that the layer
 * is empty again. The router, the StandIn sign-in and DranoLorState.currentRoom are set before the
 * fragment is added, and currentRoom and micController are cleared at the end because
 * DranoLorState is shared across tests.
 */
package com.cydanix.dranolor.dranolor_api

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.dranolor.state.DranoLorState
import app.router.config.Router
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.start.StandIn
import com.quararo.cydanix.dranolor.common.bean.DranoLorExtBean
import com.quararo.cydanix.dranolor.common.bean.TTGameInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A room whose data names a TT game loads it through the Cocos runtime (TTGameManager) into the room's
 * game layer, and unloads it when the room's screen goes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class],
    // a sandbox of its own, as RoomGameLoadTest has
    instrumentedPackages = ["com.core.log.loglib.service.xlog", "ttgame"]
)
class TTGameLoadTest {

    @Test
    fun roomWithATTGameLoadsItIntoItsGameLayer() = StandIn.run {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        // The signed-in id "1001" matches the room's only member, so the signed-in user is in the
        // room.
        StandIn.signIn("1001", "token")
        val room = DranoLorRoom().apply {
            id = "1001"; mode = 20
            ext = DranoLorExtBean().apply { tt_game_info = TTGameInfo().apply { id = "tt_game_1" } }
            member_list = arrayListOf(DranoLorMember().apply { id = "1001" })
        }
        // This is set before commitNow, so it is already in place when the fragment's lifecycle
        // runs.
        DranoLorState.currentRoom = room
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = PublicLiveFragment().apply {
            arguments = Bundle().apply { putString("room_id", "1001"); putSerializable("room_info", room) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val gameLayer = screen.mBinding!!.frameLayout7
        // The game is not in the layer right after commit, so the test polls until a child
        // appears.
        StandIn.until { gameLayer.childCount > 0 }
        // Exactly one view is added for the game.
        assertEquals(1, gameLayer.childCount)

        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        // commitNow removes the fragment synchronously, so the game view must be gone by the next
        // line.
        assertEquals(0, gameLayer.childCount)
        DranoLorState.currentRoom = null
        DranoLorState.micController = null
    }
}
