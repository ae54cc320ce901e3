package app.api.room

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.router.config.Router
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.daltavia.core.router.apt.modules.PartRouteOpener
import com.daltavia.business.gift.view.panel.R as GiftR
import com.daltavia.core.rtc.RtcService
import dranolor.room.DranoLorFloatHelper
import echo.api.EchoApi
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomJobsTest {

    /**
     * A created room heads the room list; the room's member and mic lists show the member who joins,
     * takes a mic seat, leaves the seat and leaves the room.
     */
    @Test
    fun createJoinTakeASeatAndLeave() = StandIn.run {
        StandIn.signIn("1001", "token")
        val api = StandIn.api(DranoLorApi::class.java)
        val room = api.createPublicLive(PublicLiveEditBody().apply { title_theme = "小夏的房间" }).data()!!
        assertEquals("小夏的房间", StandIn.api(EchoApi::class.java).getIntimateRoomList(0, 1, 0).data()!!.list!!.first().title_theme)
        val join = DranoLorRoomBody().apply { room_id = room.id.toInt() }

        assertEquals(listOf("1001"), api.joinRoom(join).data()!!.member_list.map { it.id })
        api.micApply(room.id, 1, 2).data()
        assertEquals(listOf(2 to "1001"), api.joinRoom(join).data()!!.mic_areas.map { it.mic_num to it.uid })
        api.micOff(room.id, "1001").data()
        assertEquals(0, api.joinRoom(join).data()!!.mic_areas.size)
        api.quitRoom(room.id, "exit").data()

        StandIn.signIn("1002", "token-1002")
        assertEquals(listOf("1002"), api.joinRoom(join).data()!!.member_list.map { it.id })
    }

    /**
     * The room dialog (/public/live/create): a title typed and 创建 pressed, the stand-in makes the
     * member's room with that title, and the app enters it (joins it by its id and opens the room screen).
     */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theRoomDialogCreatesTheRoomAndEntersIt() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val pages = mutableListOf<Fragment>()
        val activity = container(pages)
        try {
            Router.navigateWithParams("/public/live/create")
            val dialog = (activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).requireView()
            dialog.findViewById<EditText>(R.id.nameInputId).setText("小夏的新房间")
            dialog.findViewById<View>(R.id.createButtonId).performClick()
            StandIn.until { pages.lastOrNull() is PublicLiveFragment }
            assertEquals("the dialog closes", null, activity.supportFragmentManager.findFragmentByTag("dialog"))
            val room = StandIn.api(EchoApi::class.java).getIntimateRoomList(0, 1, 0).data()!!.list!!.first()
            assertEquals("小夏的新房间", room.title_theme)
            assertEquals(room.id.toString(), DranoLorState.currentRoom?.id)
            assertEquals(room.id.toString(), server.lastRequest("POST /v1/room_intimate/join_room", 0)!!.fields.get("room_id").asString)
        } finally {
            DranoLorState.currentRoom = null
        }
    }

    /** In room 301 the gift panel's balance (caption_text) falls by the price of a gift sent to the room's owner. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theGiftPanelsBalanceFallsAfterAGift() = StandIn.run {
        StandIn.signIn("1001", "token")
        val activity = container(mutableListOf())
        RtcService.getInstance(RuntimeEnvironment.getApplication(), "zego")
        val room = StandIn.api(DranoLorApi::class.java).joinRoom(DranoLorRoomBody().apply { room_id = 301 }).data()!!
        DranoLorState.currentRoom = room
        val screen = PublicLiveFragment().apply {
            arguments = Bundle().apply { putString("room_id", "301"); putSerializable("room_info", room) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        try {
            screen.requireView().findViewById<View>(R.id.ivGift).performClick()
            StandIn.until { screen.childFragmentManager.findFragmentByTag("gift_room_panel")?.view != null }
            val panel = screen.childFragmentManager.findFragmentByTag("gift_room_panel")!!.requireView()
            val balance = panel.findViewById<TextView>(GiftR.id.caption_text)
            fun rose(): View? {
                val root = activity.window.decorView
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 2340)
                var cell: View? = shown(panel, "玫瑰")
                while (cell != null && !cell.hasOnClickListeners()) cell = cell.parent as? View
                return cell
            }
            StandIn.until { balance.text.toString() == "500" && rose() != null }
            rose()!!.performClick()
            panel.findViewById<View>(GiftR.id.state_text_view).performClick()
            StandIn.until { balance.text.toString() == "490" }
        } finally {
            activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
            DranoLorFloatHelper.removeFloatView()
            DranoLorFloatHelper.dranoLorPresenter = null
            DranoLorState.currentRoom = null
        }
    }

    private fun shown(view: View, text: String): View? =
        if (view is TextView) view.takeIf { it.isShown && it.text.toString() == text }
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shown(group.getChildAt(it), text) } }

    /** The app's container over a new activity: the router and the app's globals, dialogs shown over the screen that asks, pages recorded. */
    private fun container(pages: MutableList<Fragment>): FragmentActivity {
        PartRouteOpener.record {}
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigatorHolder.install(object : Navigator {
            override val fragmentManager: FragmentManager get() = activity.supportFragmentManager
            override fun navigate(builder: NavigationRequest) { builder.fragment?.let { pages += it } }
            override fun popBack() {}
            override fun popBackStack(tag: String) {}
            override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
            override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
            override fun getCurrentFragment(): Fragment? = pages.lastOrNull()
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) =
                dialog.showNow(fragmentManager ?: activity.supportFragmentManager, "dialog")
        })
        return activity
    }

    /**
     * The room search finds a room by its id; the room list holds a room of each mode the app has a
     * room page for, each with its owner on a seat; a room chat line is kept and answered.
     */
    @Test
    fun findARoomByIdEnterEachModeAndChat() = StandIn.run {
        StandIn.signIn("1001", "token")
        val echo = StandIn.api(EchoApi::class.java)
        assertEquals("夜聊电台", echo.queryIntimateRoom("301").data()!!.title_theme)
        assertNull(echo.queryIntimateRoom("999").data())
        val rooms = echo.getIntimateRoomList(0, 1, 0).data()!!.list!!
        assertEquals(DranoLorRoom.supportedModes().toSet(), rooms.map { it.mode }.toSet())
        val api = StandIn.api(DranoLorApi::class.java)
        for (room in rooms) {
            val view = api.joinRoom(DranoLorRoomBody().apply { room_id = room.id!! }).data()!!
            assertTrue(view.mic_areas.any { it.uid == view.push_member_id } && view.member_list.size > 1)
        }
        val line = PublicLiveChatMsgBean().apply { room_id = "301"; meta_type = "Text"; meta = Meta().apply { content = "大家好" } }
        val sent = api.sendRoomMsg(line).data()!!
        assertEquals("大家好" to "1001", sent.meta?.content to sent.member?.id)
    }
}
