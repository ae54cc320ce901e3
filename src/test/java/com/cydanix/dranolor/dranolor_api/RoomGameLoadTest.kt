package com.cydanix.dranolor.dranolor_api

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.router.config.Router
import com.cydanix.start.StandIn
import navigation.impl.SingleContainerNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The data file's game room, entered as the room list enters a room, loads its sud game through
 * GameEngineManager: the game's view goes into the room's game layer, and the player who joins in
 * the game reaches the room's join observer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class],
    // the log's native load becomes a no-op; one more instrumented package gives this test a sandbox of
    // its own, so the statics earlier room tests leave (API services, their servers' hosts) don't reach it
    instrumentedPackages = ["com.core.log.loglib.service.xlog", "roomgame"]
)
class RoomGameLoadTest {

    @Test
    fun theDataFilesGameRoomLoadsItsGameAndItsPlayerJoins() = StandIn.run {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        StandIn.signIn("1001", "token")
        var configured = false
        ConfigManager.moduleConfigHolder.refresh { configured = true } // sud games switched on
        StandIn.until { configured }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorHolder.install(SingleContainerNavigator(android.R.id.content, activity.supportFragmentManager))

        StandIn.enterRoom(302)
        StandIn.until { NavigatorHolder.getCurrentFragment() is PublicLiveFragment }
        val screen = NavigatorHolder.getCurrentFragment() as PublicLiveFragment
        val gameLayer = screen.mBinding!!.frameLayout7
        StandIn.until { gameLayer.childCount > 0 }
        assertEquals(1, gameLayer.childCount)
        // the game shows on the screen with a size, where a tap reaches it
        val game = gameLayer.getChildAt(0)
        activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2400)
        }
        val drawn = android.graphics.Rect()
        assertTrue(game.isShown && game.getGlobalVisibleRect(drawn) && drawn.width() > 0 && drawn.height() > 0)

        // A tap on the game's join button: the player takes the seat and the game reports them in.
        game.performClick()
        StandIn.until { screen.mHasApplyMicFromSudReload }
        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        DranoLorState.currentRoom = null
        DranoLorState.micController = null
    }

    /** Room 301's gift button (the input bar's) opens the room's gift panel over the room: its classic gifts show their pictures at a gift's size in the panel's own cells (not the dress-up's) and its send button, both on the screen. */
    @Test
    fun theGiftButtonShowsTheClassicGiftsOverTheRoom() = StandIn.run {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        StandIn.signIn("1001", "token")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorHolder.install(SingleContainerNavigator(android.R.id.content, activity.supportFragmentManager))
        StandIn.enterRoom(301)
        StandIn.until { (NavigatorHolder.getCurrentFragment() as? PublicLiveFragment)?.mPublicLiveThreeMicContainer != null }
        val screen = NavigatorHolder.getCurrentFragment() as PublicLiveFragment
        screen.mBinding!!.inputView.findViewById<View>(R.id.ivGift).performClick()
        val root = activity.window.decorView
        fun onScreen(view: View?): Boolean {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            val at = IntArray(2).also { view?.getLocationInWindow(it) }
            return view != null && view.isShown && view.height in 1..100 && at[1] + view.height <= 2400
        }
        fun classic(): View? = root.findViewById(R.id.sub_classic_first)
        StandIn.until { onScreen(classic()?.findViewById(R.id.gift_image)) }
        assertTrue(onScreen((classic()!!.parent as View).findViewById(R.id.state_text_view)))
        assertNull(classic()!!.findViewById<View>(R.id.giftAction)) // the panel's own cell, not the dress-up's
        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        DranoLorState.currentRoom = null
        DranoLorState.micController = null
    }

    /** Room 301 (six seats), entered as the room list enters a room, shows its top bar, its seats, its message list and its input bar. */
    @Test
    fun theRoomShowsItsTopBarSeatsAndInputBar() = StandIn.run {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        StandIn.signIn("1001", "token")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorHolder.install(SingleContainerNavigator(android.R.id.content, activity.supportFragmentManager))
        StandIn.enterRoom(301)
        StandIn.until { (NavigatorHolder.getCurrentFragment() as? PublicLiveFragment)?.mBinding?.root?.findViewById<View>(R.id.public_live_3_public_live_mal_female_owner_mic_container) != null }
        val screen = NavigatorHolder.getCurrentFragment() as PublicLiveFragment
        StandIn.until { screen.mPublicLiveThreeMicContainer?.mBinding?.textView23?.text.toString() == "大鹏" } // the host on mic 1 takes the host seat
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        for (view in listOf(screen.mBinding!!.topView, screen.mBinding!!.inputView, screen.mBinding!!.messageView,
                root.findViewById<View>(R.id.public_live_3_public_live_mal_female_owner_mic_container))) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            assertTrue(view.toString(), view.width > 0 && view.height > 0 && at[1] + view.height <= 2400)
        }
        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        DranoLorState.currentRoom = null
        DranoLorState.micController = null
    }
}
