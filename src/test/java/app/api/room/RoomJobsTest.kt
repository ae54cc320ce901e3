/*
 * Robolectric tests that drive room flows against the server StandIn.run provides, both through
 * the room APIs directly and through the real room screens and dialogs. StandIn.signIn picks the
 * member the following calls act as, and one service from StandIn.api serves whichever member is
 * signed in. Screen tests build their activity with container(). Its Navigator only records the
 * pages it is handed and shows dialogs at once under the tag "dialog", so a test must add a
 * recorded page itself to see it. In finally, each screen test clears the global DranoLorState and
 * DranoLorFloatHelper state.
 */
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
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.pet.PetApi
import app.router.config.Router
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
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

/**
 * Uses the plain framework Application instead of the manifest's, so a test starts only the
 * globals it sets up itself (signIn, container(), RtcService).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomJobsTest {

    /**
     * A created room heads the room list; the room's member and mic lists show the member who joins,
     * takes a mic seat, leaves the seat and leaves the room.
     */
    @Test
    fun createJoinTakeASeatAndLeave() = StandIn.run {
        // Calls from here on act as 1001 until the next signIn. The switches below rely on this to
        // play owner, kicked member and stranger with one api.
        StandIn.signIn("1001", "token")
        val api = StandIn.api(DranoLorApi::class.java)
        val room = api.createPublicLive(PublicLiveEditBody().apply { title_theme = "小夏的房间" }).data()!!
        // The newly created room is expected to head the list, so first() is read rather than a
        // search by id.
        assertEquals("小夏的房间", StandIn.api(EchoApi::class.java).getIntimateRoomList(0, 1, 0).data()!!.list!!.first().title_theme)
        // room.id is a String here and room_id an Int, so toInt() is needed. The same join body is
        // reused for every joinRoom below, and each join doubles as a fresh read of the room's
        // state.
        val join = DranoLorRoomBody().apply { room_id = room.id.toInt() }

        // The creator's own join shows only the creator as a member.
        assertEquals(listOf("1001"), api.joinRoom(join).data()!!.member_list.map { it.id })
        // The pair checked next, 2 to "1001", shows that the last argument is the seat number
        // taken.
        api.micApply(room.id, 1, 2).data()
        assertEquals(listOf(2 to "1001"), api.joinRoom(join).data()!!.mic_areas.map { it.mic_num to it.uid })
        api.micOff(room.id, "1001").data()
        // After micOff, no seat may still carry 1001, whichever seat it held.
        assertTrue(api.joinRoom(join).data()!!.mic_areas.none { it.uid == "1001" })
        api.quitRoom(room.id, "exit").data()

        StandIn.signIn("1002", "token-1002")
        // 1001 quit above, so 1002 sees only itself in the member list.
        assertEquals(listOf("1002"), api.joinRoom(join).data()!!.member_list.map { it.id })
        // the owner kicks the member out: gone from the room, and back in only after half an hour
        StandIn.signIn("1001", "token")
        api.goOutRoomMember(room.id, "1002", "").data()
        // The owner's join is the read-back: 1002 has left the member list.
        assertEquals(listOf("1001"), api.joinRoom(join).data()!!.member_list.map { it.id })
        StandIn.signIn("1002", "token-1002")
        // The envelope's code is read straight from the body rather than through data(), since
        // this join is expected to be refused with 40011.
        assertEquals(40011, api.joinRoom(join).execute().body()!!.code)
        // a room its owner locks takes in only who knows its password
        StandIn.signIn("1001", "token")
        api.lockRoom(room.id.toInt(), 1, "1234").data()
        StandIn.signIn("1005", "token-1005")
        // Without the password, 1005's join is refused with 40010.
        assertEquals(40010, api.joinRoom(join).execute().body()!!.code)
        // join.apply changes the shared join body itself, so every later use of join would carry
        // the password too.
        assertTrue(api.joinRoom(join.apply { password = "1234" }).data()!!.member_list.any { it.id == "1005" })
    }

    /**
     * The room dialog (/public/live/create): a title typed and 创建 pressed, the stand-in makes the
     * member's room with that title, and the app enters it (joins it by its id and opens the room screen).
     */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theRoomDialogCreatesTheRoomAndEntersIt() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        // Collects the fragments the Navigator is asked to show. The last entry is the page the
        // app moved to.
        val pages = mutableListOf<Fragment>()
        val activity = container(pages)
        try {
            // The dialog is shown through the container's showDialog with showNow, so it can be
            // found by the tag "dialog" straight after this call.
            Router.navigateWithParams("/public/live/create")
            val dialog = (activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).requireView()
            dialog.findViewById<EditText>(R.id.nameInputId).setText("小夏的新房间")
            dialog.findViewById<View>(R.id.createButtonId).performClick()
            // The app moving to a PublicLiveFragment is the sign that the room was created and
            // entered.
            StandIn.until { pages.lastOrNull() is PublicLiveFragment }
            assertEquals("the dialog closes", null, activity.supportFragmentManager.findFragmentByTag("dialog"))
            val room = StandIn.api(EchoApi::class.java).getIntimateRoomList(0, 1, 0).data()!!.list!!.first()
            assertEquals("小夏的新房间", room.title_theme)
            // currentRoom's id is a String while the listed room's id is numeric, hence
            // toString().
            assertEquals(room.id.toString(), DranoLorState.currentRoom?.id)
            // fields holds the request's form fields, and room_id must name the new room.
            assertEquals(room.id.toString(), server.lastRequest("POST /v1/room_intimate/join_room", 0)!!.fields.get("room_id").asString)
        } finally {
            // currentRoom is global, so it is cleared even on failure to keep later tests from
            // starting inside this room.
            DranoLorState.currentRoom = null
        }
    }

    /** In room 301 the gift panel's balance (caption_text) falls by the price of a gift sent to the room's owner. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theGiftPanelsBalanceFallsAfterAGift() = StandIn.run {
        StandIn.signIn("1001", "token")
        // This test navigates nowhere, so the recorded pages list is thrown away.
        val activity = container(mutableListOf())
        // RtcService is set up before any room screen is added, as in every room-screen test here.
        RtcService.getInstance(RuntimeEnvironment.getApplication(), "zego")
        val room = StandIn.api(DranoLorApi::class.java).joinRoom(DranoLorRoomBody().apply { room_id = 301 }).data()!!
        // currentRoom is set before the screen is added, as in every room-screen test here.
        DranoLorState.currentRoom = room
        val screen = PublicLiveFragment().apply {
            arguments = Bundle().apply { putString("room_id", "301"); putSerializable("room_info", room) }
        }
        // commitNow makes the screen's view exist at once, so requireView() below can't fail on
        // timing.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        try {
            screen.requireView().findViewById<View>(R.id.ivGift).performClick()
            // The panel is a child fragment of the room screen, not of the activity, so it is
            // looked up in childFragmentManager.
            StandIn.until { screen.childFragmentManager.findFragmentByTag("gift_room_panel")?.view != null }
            val panel = screen.childFragmentManager.findFragmentByTag("gift_room_panel")!!.requireView()
            val balance = panel.findViewById<TextView>(GiftR.id.caption_text)
            // Measures and lays out the whole window at a 1080x2340 phone size, so list cells
            // exist and isShown holds. It then climbs from the shown "玫瑰" text to its first
            // ancestor with a click listener, the gift cell. It returns null if the text isn't
            // shown yet or no ancestor is clickable.
            fun rose(): View? {
                val root = activity.window.decorView
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 2340)
                var cell: View? = shown(panel, "玫瑰")
                while (cell != null && !cell.hasOnClickListeners()) cell = cell.parent as? View
                return cell
            }
            // Waits for the starting balance of 500 and a clickable rose cell together. rose()
            // lays out again on each check.
            StandIn.until { balance.text.toString() == "500" && rose() != null }
            rose()!!.performClick()
            // The click on state_text_view sends the chosen gift, as the fall in balance below
            // bears out.
            panel.findViewById<View>(GiftR.id.state_text_view).performClick()
            // 500 before and 490 after: one rose costs 10.
            StandIn.until { balance.text.toString() == "490" }
        } finally {
            // Removes the screen, then clears the float view, the global presenter and
            // currentRoom, so no room state outlives this test.
            activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
            DranoLorFloatHelper.removeFloatView()
            DranoLorFloatHelper.dranoLorPresenter = null
            DranoLorState.currentRoom = null
        }
    }

    /**
     * The owner of a room taps its notice on the top bar, writes the notice and saves it (保存; saved empty, the
     * editor stays open): the room keeps it, and a member who enters the room and taps the notice reads it.
     */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theOwnerWritesTheRoomsNotice() = StandIn.run { server ->
        val api = StandIn.api(DranoLorApi::class.java)
        // The api above was made before any signIn. The member is taken per call, which the switch
        // to 1005 further on relies on.
        StandIn.signIn("1001", "token")
        // id is a String, used as-is for the room_id argument and through toInt() for the join
        // body.
        val id = api.createPublicLive(PublicLiveEditBody().apply { title_theme = "小夏的房间" }).data()!!.id
        val join = DranoLorRoomBody().apply { room_id = id.toInt() }
        val activity = container(mutableListOf())
        RtcService.getInstance(RuntimeEnvironment.getApplication(), "zego")
        // Builds a fresh room screen from whatever currentRoom holds at the time of the call,
        // replaces the current content with it, taps the notice and returns the notice dialog's
        // Dialog. currentRoom must therefore be set before each call, once per member.
        fun notice(): android.app.Dialog {
            val screen = PublicLiveFragment().apply {
                arguments = Bundle().apply { putString("room_id", id); putSerializable("room_info", DranoLorState.currentRoom) }
            }
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
            screen.requireView().findViewById<View>(R.id.stateTextView6).performClick() // the top bar's notice
            StandIn.until { screen.childFragmentManager.findFragmentByTag("PublicLiveNoticeDetailDialog")?.view != null }
            // requireDialog() gives the Dialog itself, whose views are searched below.
            return (screen.childFragmentManager.findFragmentByTag("PublicLiveNoticeDetailDialog") as DialogFragment).requireDialog()
        }
        try {
            DranoLorState.currentRoom = api.joinRoom(join).data()!!
            val editor = notice()
            editor.findViewById<View>(DranoLorApiConstants.notice_text_two).performClick() // the empty notice's prompt opens the editor
            val save = editor.findViewById<View>(DranoLorApiConstants.notice_text_five)
            save.performClick()
            // Saving an empty notice must leave the editor showing, with nothing sent.
            assertTrue("an empty notice's save keeps the editor open", editor.isShowing)
            editor.findViewById<EditText>(DranoLorApiConstants.notice_edit_text).setText("今晚十点一起唱歌")
            // A second click within the guard's window would be ignored and the save would never
            // be sent.
            Thread.sleep(1100) // past the save button's double-tap guard
            save.performClick()
            // The text typed must arrive as the bulletin_board field of the edit_slogan request.
            assertEquals("今晚十点一起唱歌", server.lastRequest("POST /v1/room_intimate/edit_slogan", 5_000)!!.fields.get("bulletin_board").asString)
            StandIn.signIn("1005", "token-1005")
            // 1005 joins, and currentRoom becomes 1005's view of the room, which the next notice()
            // builds its screen from.
            DranoLorState.currentRoom = api.joinRoom(join).data()!!
            val shown = notice().findViewById<TextView>(DranoLorApiConstants.notice_text_four)
            // isShown needs the text view and all its ancestors visible, so merely holding the
            // text is not enough.
            assertTrue(shown.isShown && shown.text.toString() == "今晚十点一起唱歌")
        } finally {
            // Removes every fragment still in the manager one by one, since notice() may have left
            // either screen in place.
            activity.supportFragmentManager.fragments.forEach { activity.supportFragmentManager.beginTransaction().remove(it).commitNow() }
            DranoLorFloatHelper.removeFloatView()
            DranoLorFloatHelper.dranoLorPresenter = null
            DranoLorState.currentRoom = null
        }
    }

    /**
     * The owner of a room opens the top menu, takes 转移至家族大厅 and confirms it (确定转移): the room goes to the
     * owner's family (the data file's family 401, where member 1001 is a member), as the room's view then reads.
     */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theOwnerMovesTheRoomToTheFamilyHall() = StandIn.run { server ->
        val api = StandIn.api(DranoLorApi::class.java)
        StandIn.signIn("1001", "token")
        val id = api.createPublicLive(PublicLiveEditBody().apply { title_theme = "小夏的房间" }).data()!!.id
        val join = DranoLorRoomBody().apply { room_id = id.toInt() }
        val pages = mutableListOf<Fragment>()
        val activity = container(pages)
        RtcService.getInstance(RuntimeEnvironment.getApplication(), "zego")
        try {
            DranoLorState.currentRoom = api.joinRoom(join).data()!!
            val screen = PublicLiveFragment().apply {
                arguments = Bundle().apply { putString("room_id", id); putSerializable("room_info", DranoLorState.currentRoom) }
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            // The screen was added directly, not through the Navigator, so it is recorded here by
            // hand.
            pages += screen
            screen.requireView().findViewById<View>(R.id.topImageView15).performClick() // the top bar's menu
            StandIn.until { screen.childFragmentManager.findFragmentByTag("PublicLiveTopMenuDialog")?.view != null }
            val menu = (screen.childFragmentManager.findFragmentByTag("PublicLiveTopMenuDialog") as DialogFragment).requireDialog()
            // menu_item19 opens the confirm dialog whose single button sends the transfer.
            menu.findViewById<View>(DranoLorApiConstants.menu_item19).performClick()
            StandIn.until { screen.childFragmentManager.findFragmentByTag("PublicLiveSingleBtnDialog")?.view != null }
            screen.childFragmentManager.findFragmentByTag("PublicLiveSingleBtnDialog")!!.requireView().findViewById<View>(DranoLorApiConstants.dialogButton).performClick() // 确定转移
            // awaitRequest reports whether a transfer_family POST arrived within the wait.
            assertTrue(server.awaitRequest("POST /live/v1/rooms/transfer_family", 5_000))
            // Each check rejoins to read the room again, until its family_id is 401.
            StandIn.until { api.joinRoom(join).data()!!.family_id == "401" }
        } finally {
            activity.supportFragmentManager.fragments.forEach { activity.supportFragmentManager.beginTransaction().remove(it).commitNow() }
            DranoLorFloatHelper.removeFloatView()
            DranoLorFloatHelper.dranoLorPresenter = null
            DranoLorState.currentRoom = null
        }
    }

    /**
     * The owner of room 301 (1004) opens the top menu, where 房间设置 shows with a size, and takes it: the owner's
     * room settings open on the room's own settings as the stand-in keeps them (its background 背景1).
     */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theOwnerOpensTheRoomsSettingsFromTheTopMenu() = StandIn.run {
        val api = StandIn.api(DranoLorApi::class.java)
        StandIn.signIn("1004", "token-1004")
        val pages = mutableListOf<Fragment>()
        val activity = container(pages)
        RtcService.getInstance(RuntimeEnvironment.getApplication(), "zego")
        try {
            DranoLorState.currentRoom = api.joinRoom(DranoLorRoomBody().apply { room_id = 301 }).data()!!
            val screen = PublicLiveFragment().apply {
                arguments = Bundle().apply { putString("room_id", "301"); putSerializable("room_info", DranoLorState.currentRoom) }
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            pages += screen
            screen.requireView().findViewById<View>(R.id.topImageView15).performClick()
            StandIn.until { screen.childFragmentManager.findFragmentByTag("PublicLiveTopMenuDialog")?.view != null }
            val menu = (screen.childFragmentManager.findFragmentByTag("PublicLiveTopMenuDialog") as DialogFragment).requireDialog()
            val setting = menu.findViewById<View>(DranoLorApiConstants.menu_item10)
            // Waits until the item both shows its text and has a non-zero size, so the click lands
            // on a laid-out view.
            StandIn.until { shown(setting, "房间设置") != null && setting.width > 0 && setting.height > 0 }
            setting.performClick()
            // Taking the item records a new page on top of the room screen.
            StandIn.until { pages.last() !is PublicLiveFragment }
            // The container's Navigator only records pages, so the new page is put on screen here
            // to get a view.
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, pages.last()).commitNow()
            StandIn.until { shown(pages.last().requireView(), "背景1") != null }
        } finally {
            activity.supportFragmentManager.fragments.forEach { activity.supportFragmentManager.beginTransaction().remove(it).commitNow() }
            DranoLorFloatHelper.removeFloatView()
            DranoLorFloatHelper.dranoLorPresenter = null
            DranoLorState.currentRoom = null
        }
    }

    /**
     * The owner of the sweet house (room 312) opens the top menu's room background (/friend/live/cp_room_bg_manage)
     * and chooses the second background (选择): the room keeps it, as its view reads on the next entry and the
     * screen shows it 使用中.
     */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theOwnerChoosesTheSweetHousesBackground() = StandIn.run {
        val api = StandIn.api(DranoLorApi::class.java)
        StandIn.signIn("1004", "token-1004")
        val join = DranoLorRoomBody().apply { room_id = 312 }
        val pages = mutableListOf<Fragment>()
        val activity = container(pages)
        RtcService.getInstance(RuntimeEnvironment.getApplication(), "zego")
        // The module config is refreshed and awaited before the room opens; its callback sets
        // configured.
        var configured = false
        app.config6.ConfigManager.moduleConfigHolder.refresh { configured = true } // the backgrounds' list
        StandIn.until { configured }
        try {
            DranoLorState.currentRoom = api.joinRoom(join).data()!!
            val screen = PublicLiveFragment().apply {
                arguments = Bundle().apply { putString("room_id", "312"); putSerializable("room_info", DranoLorState.currentRoom) }
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            pages += screen
            screen.requireView().findViewById<View>(R.id.topImageView15).performClick()
            StandIn.until { screen.childFragmentManager.findFragmentByTag("PublicLiveTopMenuDialog")?.view != null }
            (screen.childFragmentManager.findFragmentByTag("PublicLiveTopMenuDialog") as DialogFragment).requireDialog()
                .findViewById<View>(DranoLorApiConstants.menu_item4).performClick()
            // Taking menu_item4 records a new page that is not a room screen.
            StandIn.until { pages.last() !is PublicLiveFragment }
            val page = pages.last()
            // As with settings, the recorded page is shown by hand, since navigate only records
            // it.
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
            // Lays out the whole window at 1080x2340 on each call, so the background list builds
            // its cells and isShown is meaningful.
            fun grid(): View = activity.window.decorView.apply { // the screen's frame, as a phone draws it
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 2340)
            }
            StandIn.until { shown(grid(), "选择") != null }
            // shown() searches depth-first, so this clicks the first "选择" the layout holds.
            shown(grid(), "选择")!!.performClick()
            // The room's own data must read decorate_level 2 after the choice, checked through a
            // fresh join each time.
            StandIn.until { api.joinRoom(join).data()!!.ext.decorate_level == 2 }
            // After the change the screen must show both labels: one background 使用中 and at least
            // one other still offering 选择.
            StandIn.until { shown(grid(), "选择") != null && shown(grid(), "使用中") != null }
        } finally {
            activity.supportFragmentManager.fragments.forEach { activity.supportFragmentManager.beginTransaction().remove(it).commitNow() }
            DranoLorFloatHelper.removeFloatView()
            DranoLorFloatHelper.dranoLorPresenter = null
            DranoLorState.currentRoom = null
        }
    }

    /**
     * Member 1001 opens 更换背景 (/friend/live/background_select): the own list shows the default background
     * first and then the background the data file says 1001 bought (星空).
     */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theBackgroundSelectListsTheBackgroundsTheMemberBought() = StandIn.run {
        StandIn.signIn("1001", "token")
        // This test opens its page through the router alone and uses no container, so it has no
        // finally to clean up.
        val opened = PartRouteOpener.open("/friend/live/background_select")
        val activity = PartRouteOpener.show(opened).get()
        // Lays out the window each call and returns the background RecyclerView, so its cells are
        // built before shown() searches them.
        fun mine(): View = activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2340)
        }.findViewById<RecyclerView>(com.cydanix.dranolor.dranolor_api.DranoLorApiIds.background_recycler_view)
        // Both the default entry and the bought 星空 entry must be shown at once.
        StandIn.until { shown(mine(), "默认背景") != null && shown(mine(), "星空") != null }
    }

    /**
     * A member in the sweet house (room 312) opens the seats' side menu 装扮商城, picks 星空墙纸 and buys it for its
     * preselected 7 days (199 coins): the shop's next read lists it owned, with the romance value, and the wallet paid.
     */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aMemberBuysASweetHouseDress() = StandIn.run {
        val api = StandIn.api(DranoLorApi::class.java)
        StandIn.signIn("1001", "token")
        val activity = container(mutableListOf())
        RtcService.getInstance(RuntimeEnvironment.getApplication(), "zego")
        try {
            DranoLorState.currentRoom = api.joinRoom(DranoLorRoomBody().apply { room_id = 312 }).data()!!
            val screen = PublicLiveFragment().apply {
                arguments = Bundle().apply { putString("room_id", "312"); putSerializable("room_info", DranoLorState.currentRoom) }
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            // ivMenuMall is awaited because it appears only after the screen has set up;
            // requireView() alone would not wait for it.
            StandIn.until { screen.view?.findViewById<View>(R.id.ivMenuMall) != null }
            screen.requireView().findViewById<View>(R.id.ivMenuMall).performClick()
            StandIn.until { screen.childFragmentManager.findFragmentByTag("CpTelroZoDressMallDialog")?.view != null }
            val mall = screen.childFragmentManager.findFragmentByTag("CpTelroZoDressMallDialog") as DialogFragment
            val items = mall.requireView().findViewById<RecyclerView>(DranoLorApiConstants.itemListId)
            // The mall is a dialog with its own window, so that window, not the activity's, is
            // measured and laid out. Without a layout the RecyclerView would build no children,
            // and childCount would stay 0.
            StandIn.until {
                mall.requireDialog().window!!.decorView.apply {
                    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
                    layout(0, 0, 1080, 2340)
                }
                items.childCount == 2
            }
            // The first cell is expected to be 星空墙纸, as the owned list checked below shows.
            items.getChildAt(0).findViewById<View>(R.id.cp_dress_frame_layout).performClick()
            StandIn.until { mall.childFragmentManager.findFragmentByTag("CpTelroZoDressBuyDialog")?.view != null }
            // nest_layout_1 on the buy dialog is the click the purchase goes through.
            mall.childFragmentManager.findFragmentByTag("CpTelroZoDressBuyDialog")!!.requireView().findViewById<View>(R.id.nest_layout_1).performClick()
            // A null owned_list counts as empty, so the wait keeps checking until the purchase
            // shows up.
            StandIn.until { api.getSweetHouseShop(0).data()!!.owned_list.orEmpty().isNotEmpty() }
            val shop = api.getSweetHouseShop(0).data()!!
            // Checks the owned names and the romance value as one pair: 199, the item's price.
            assertEquals(listOf("星空墙纸") to 199L, shop.owned_list!!.map { it.name } to shop.romance_value)
            // A wallet of 500 less 199 leaves 301.
            assertEquals(500L - 199, StandIn.api(wallet.api.WalletApi::class.java).getWalletInfo(null).data()!!.balance)
        } finally {
            activity.supportFragmentManager.fragments.forEach { activity.supportFragmentManager.beginTransaction().remove(it).commitNow() }
            DranoLorFloatHelper.removeFloatView()
            DranoLorFloatHelper.dranoLorPresenter = null
            DranoLorState.currentRoom = null
        }
    }

    /**
     * On seat 2 of room 303 beside its owner 阿远 (seat 1), 小夏 presses the top bar's space entry: the CP space opens on their
     * cat 团子 with her 50 piglets. 喂食 pays one piglet for one face point, and the reloaded cat and feed read show both.
     */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aMemberFeedsTheCpCat() = StandIn.run {
        openTheCat { _, cat ->
            assertEquals("团子" to "50", cat.text(R.id.textView3Id) to cat.text(R.id.textView26Id))
            cat.findViewById<View>(R.id.textView13Id).performClick()
            // One feed: the piglets drop from 50 to 49 and the face value reads 121.
            StandIn.until { cat.text(R.id.textView2Id) == "颜值：121" && cat.text(R.id.textView26Id) == "49" }
            val pet = StandIn.api(PetApi::class.java).getPetInfo("1002", "1001").data()!!
            // The record list must hold exactly this one feed entry, besides the face value of
            // 121.
            assertEquals(121 to listOf("小夏投喂了1次"), pet.pet!!.face_value to pet.operation_record!!.map { it.msg })
        }
    }

    /** The cat's name button opens the name dialog; a new name saved is the name the cat's next read shows. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aMemberRenamesTheCpCat() = StandIn.run {
        openTheCat { activity, cat ->
            cat.findViewById<View>(R.id.imageView7Id).performClick()
            // The name dialog goes through the container's showDialog, so it is found under
            // "dialog" in the activity's manager.
            StandIn.until { activity.supportFragmentManager.findFragmentByTag("dialog")?.view != null }
            val dialog = activity.supportFragmentManager.findFragmentByTag("dialog")!!.requireView()
            dialog.findViewById<EditText>(R.id.name_edit).setText("咪咪")
            dialog.findViewById<View>(R.id.tvSave).performClick()
            StandIn.until { cat.text(R.id.textView3Id) == "咪咪" }
            // The server's copy of the cat must carry the new name, not only the tab.
            assertEquals("咪咪", StandIn.api(PetApi::class.java).getPetInfo("1001", "1002").data()!!.pet!!.nick_name)
        }
    }

    /**
     * An id the view lacks ends in a NullPointerException rather than a null.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Member 1001 on seat 2 of room 303 (its owner 阿远 on seat 1) opens the room and its space entry; the block gets the cat tab. */
    private fun openTheCat(block: (FragmentActivity, View) -> Unit) {
        val api = StandIn.api(DranoLorApi::class.java)
        StandIn.signIn("1001", "token")
        val activity = container(mutableListOf())
        RtcService.getInstance(RuntimeEnvironment.getApplication(), "zego")
        try {
            // The first join makes 1001 a member before it asks for seat 2. The second join then
            // reads the room with the seat taken and stores it as currentRoom.
            api.joinRoom(DranoLorRoomBody().apply { room_id = 303 }).data()
            api.micApply("303", 1, 2).data()
            DranoLorState.currentRoom = api.joinRoom(DranoLorRoomBody().apply { room_id = 303 }).data()!!
            val screen = PublicLiveFragment().apply {
                arguments = Bundle().apply { putString("room_id", "303"); putSerializable("room_info", DranoLorState.currentRoom) }
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            // The space entry appears only after the screen has set up, so it is awaited before
            // the click.
            StandIn.until { screen.view?.findViewById<View>(R.id.entranceView) != null }
            screen.requireView().findViewById<View>(R.id.entranceView).performClick()
            // The safe cast keeps this false while the dialog is absent. Waiting for a non-empty
            // name means the cat's data has loaded before block asserts on it.
            StandIn.until { (screen.childFragmentManager.findFragmentByTag("NativeCpSpaceDialog") as? DialogFragment)?.view?.findViewById<View>(R.id.textView3Id)?.let { (it as TextView).text.isNotEmpty() } == true }
            block(activity, (screen.childFragmentManager.findFragmentByTag("NativeCpSpaceDialog") as DialogFragment).requireView())
        } finally {
            // The cleanup runs even when an assertion in block fails, so no room or float view
            // survives into the next test.
            activity.supportFragmentManager.fragments.forEach { activity.supportFragmentManager.beginTransaction().remove(it).commitNow() }
            DranoLorFloatHelper.removeFloatView()
            DranoLorFloatHelper.dranoLorPresenter = null
            DranoLorState.currentRoom = null
        }
    }

    /**
     * Depth-first search for the first TextView, EditText and Button included, whose text equals
     * text exactly and that is shown. A view that is neither a TextView nor a ViewGroup gives
     * null. For example, a hidden "选择" is skipped and a shown one deeper in the tree is returned.
     */
    private fun shown(view: View, text: String): View? =
        if (view is TextView) view.takeIf { it.isShown && it.text.toString() == text }
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shown(group.getChildAt(it), text) } }

    /** The app's container over a new activity: the router and the app's globals, dialogs shown over the screen that asks, pages recorded. */
    private fun container(pages: MutableList<Fragment>): FragmentActivity {
        PartRouteOpener.record {}
        // setup() brings the activity to the resumed state, so fragments and dialogs can be
        // committed on it straight away.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Every navigation and dialog request goes through this Navigator. navigate records the
        // fragment without showing it, and getCurrentFragment is the last page recorded.
        // containsFragment is always false, and the pop and entry-point calls do nothing.
        NavigatorHolder.install(object : Navigator {
            override val fragmentManager: FragmentManager get() = activity.supportFragmentManager
            override fun navigate(builder: NavigationRequest) { builder.fragment?.let { pages += it } }
            override fun popBack() {}
            override fun popBackStack(tag: String) {}
            override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
            override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
            override fun getCurrentFragment(): Fragment? = pages.lastOrNull()
            // showNow commits at once under the tag "dialog", ignoring the flags and interval, so
            // a dialog can be found right after the click that asked for it.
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
        // An unknown id is expected to give null data rather than a failed call.
        assertNull(echo.queryIntimateRoom("999").data())
        val rooms = echo.getIntimateRoomList(0, 1, 0).data()!!.list!!
        // Compared as sets: each supported mode must appear at least once and no other mode may
        // appear, however many rooms share a mode.
        assertEquals(DranoLorRoom.supportedModes().toSet(), rooms.map { it.mode }.toSet())
        val api = StandIn.api(DranoLorApi::class.java)
        for (room in rooms) {
            // room.id is a nullable number here, unlike the String id createPublicLive returns.
            val view = api.joinRoom(DranoLorRoomBody().apply { room_id = room.id!! }).data()!!
            // The owner (push_member_id) must sit on some seat, and the room must hold more than
            // one member.
            assertTrue(view.mic_areas.any { it.uid == view.push_member_id } && view.member_list.size > 1)
        }
        val line = PublicLiveChatMsgBean().apply { room_id = "301"; meta_type = "Text"; meta = Meta().apply { content = "大家好" } }
        val sent = api.sendRoomMsg(line).data()!!
        // The sent line comes back with its text and with the signed-in member 1001 as its sender.
        assertEquals("大家好" to "1001", sent.meta?.content to sent.member?.id)
    }
}
