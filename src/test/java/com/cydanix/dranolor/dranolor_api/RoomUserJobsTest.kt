package com.cydanix.dranolor.dranolor_api

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.dialog.NavigatorHolder
import app.jalverix.GardenGameDataRepository
import com.cydanix.MainActivity
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFindCpMatchBinding
import com.cydanix.dranolor.dranolor_api.match.FindCpMatchingFragment
import com.cydanix.dranolor.dranolor_api.music.MusicPlayListFragment
import com.cydanix.dranolor.dranolor_api.music.MusicPlayTabFragment
import com.cydanix.dranolor.dranolor_api.music.MyMusicPlayMenuFragment
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddCpDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveCreateRoomDialog
import com.cydanix.dranolor.dranolor_api.view.PublicLiveDoubleMicContainer
import com.cydanix.dranolor.dranolor_api.dialog.ThreeLiveMemberDialog
import com.cydanix.dranolor.dranolor_api.view.PublicLiveWhiteRoomFamilyNineMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEasyMicItemView
import com.cydanix.feature.echo.echo_api.ui.BoxAndCardFragment
import com.cydanix.feature.echo.echo_api.ui.NewCydanixTabFragment
import com.cydanix.feature.echo.echo_api.ui.SendBarrageDialogUi
import com.cydanix.feature.echo.echo_api.ui.TogetherPlayFragment
import com.cydanix.feature.echo.echo_api.ui.TogetherPlaySearchFragment
import com.cydanix.start.ProgramStart
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.tap
import com.cydanix.start.StandIn.memberSocket
import com.cydanix.start.StandIn.request
import com.velneto.game.mining.dialog.GardenGameDialog
import holder.FriendLiveGlobalHolder
import com.daltavia.core.wss.service.WssService
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import com.fennevik.ai.friend.fragment.AiFSceneChatFragment
import com.daltavia.feature.webview.ui.WebViewFragment
import wss.WssClient
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import com.cydanix.feature.echo.echo_api.R as EchoR

/**
 * The live room as a member uses it from the logged-in start: found by its id on the rooms tab's
 * search, entered from its row, chatted in through the input bar (an empty line refused), a seat taken (a song menu made from the
 * top bar's music while seated) and left, and the room left by the back key or its top menu; then a room
 * made through the rooms tab's create entry and entered, a seat taken through game room 302's sud game, her family room's red
 * packet, and the rooms tab's box wall, posted on through 发布.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
    // a sandbox of its own, as the logged-in start's (its statics) and the socket's singletons need
    instrumentedPackages = ["app.crash2", "com.core.log.loglib.service.xlog", "javacrash", "retrofit2", "wss", "dranolor.room"]
)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RoomUserJobsTest {

    // the app's crash handler, which its start installs for the whole JVM, would outlive this test's sandbox
    private var jvmHandler: Thread.UncaughtExceptionHandler? = null
    lateinit var server: ApiServer
    private lateinit var activity: Activity
    private lateinit var socket: ServiceController<WssService>

    @Before
    fun startLoggedIn() {
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler()
        server = ApiServer.start(ProgramStart.assets().resolve("server/documents.json"))
        MMKV.mmkvWithID("daltavia_not_clear", MMKV.MULTI_PROCESS_MODE).apply {
            putString("pre_host_mi", server.baseUrl())
            putString("pre_host_mi_wss", server.socket().url())
            putBoolean("pre_show_permission_dlg", true)
        }
        MMKV.mmkvWithID("daltavia", MMKV.MULTI_PROCESS_MODE).apply {
            putString("pre_local_user_token", "token")
            putString("pre_local_user_id", "1001")
            putString("mi_api_token_1001", "token")
            // the member as the phone login saves it, with its sex
            putString("current_member_info", """{"id":"1001","member_id":"1001","token":"token","nickname":"小夏","sex":1}""")
        }
        ProgramStart.networkUp()
        val app = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        until { WssClient.serviceStarted }
        socket = Robolectric.buildService(WssService::class.java).create() // the socket service the home binds
        assertTrue(server.socket().awaitEvent("open", 10_000))
    }

    @After
    fun stop() {
        socket.destroy() // its threads end with it
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
    }

    /** The view's shown text view that reads the text, or null. */
    private fun find(view: View?, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.isShown && it.text?.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun shown(view: View?, text: String) = find(view, text) != null

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun pressable(view: View): View? = if (view.hasOnClickListeners()) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { pressable(group.getChildAt(it)) } }

    /** The chat's drawn rows show the line. */
    private fun chatShows(chat: View, text: String) = shown(chat.findViewById(DranoLorApiConstants.messageListId), text)

    /** Lets the main looper run, its clock going on (the room hands its socket messages on after 200 ms), until done. */
    private fun until(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertTrue(done())
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun room() = NavigatorHolder.getCurrentFragment() as? PublicLiveFragment

    private fun dialog(tag: String) = room()!!.childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** The room's live count, as the stand-in keeps it. */
    private fun liveCount() = Regex("\"live_count\":(\\d+)")
        .find(URL(server.baseUrl() + "v1/room_intimate/room_query?room_id=301").readText())!!.groupValues[1].toInt()

    /** The member's followed rooms, as the stand-in keeps them. */
    private fun followedRooms() = server.request("token", "members/v1/follow_room_list").toString()

    /**
     * The rooms tab's search finds a room by its id typed with the keys and Enter (room 305), and by its id set in the
     * field (a second query shows it again), and its result enters the room.
     */
    private fun findRoomBySearch() {
        activity.findViewById<View>(EchoR.id.filterImage).performClick()
        until { NavigatorHolder.getCurrentFragment() is TogetherPlaySearchFragment }
        val page = NavigatorHolder.getCurrentFragment()!!.requireView()
        val input = page.findViewById<EditText>(EchoR.id.searchInput)
        input.requestFocus()
        for (key in listOf(KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_ENTER)) {
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }
        until { shown(page.findViewById(EchoR.id.resultList), "房间ID:305") }
        for (n in 2..3) {
            input.setText("301")
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
            until { server.requests().count { it.path.endsWith("room_query") } == n }
            until { shown(page.findViewById(EchoR.id.resultList), "房间ID:301") }
        }
        assertTrue(shown(page.findViewById(EchoR.id.resultList), "夜聊电台"))
        find(page.findViewById(EchoR.id.resultList), "夜聊电台")!!.let { generateSequence(it) { v -> v.parent as? View } }
            .first { it.hasOnClickListeners() }.performClick() // the result's row enters the room
        until { room()?.view != null && room()!!.arguments?.getString("room_id") == "301" }
        assertEquals(2, liveCount())
        activity.onBackPressed() // the back key leaves the room, back to the search
        assertTrue(server.awaitRequest("GET /v1/room_intimate/quit_room", 10_000))
        until { NavigatorHolder.getCurrentFragment() is TogetherPlaySearchFragment }
        assertEquals(1, liveCount())
        page.findViewById<View>(EchoR.id.backIcon).performClick()
        until { NavigatorHolder.getCurrentFragment() !is TogetherPlaySearchFragment }
    }

    /** Enters the room from its row on the rooms tab. */
    private fun enterRoom(title: String = "夜聊电台") {
        val rooms = activity.findViewById<RecyclerView>(EchoR.id.roomListRecyclerView)
        until { shown(rooms, title) }
        val row = (0 until rooms.childCount).map { rooms.getChildAt(it) }.first { shown(it, title) }
        pressable(row)!!.performClick() // the row's card
        until { room()?.view != null }
    }

    /**
     * Game room 302, found by the rooms tab's search (its sud game loads on entering): a tap on the game, its join, seats the
     * member on the room's first free seat, which shows her; the back key leaves the room (and her seat); entered again, the
     * game reports her in and the room seats her again; the search's back leaves the search.
     */
    private fun joinTheSudGame() {
        activity.findViewById<View>(EchoR.id.filterImage).performClick()
        until { NavigatorHolder.getCurrentFragment() is TogetherPlaySearchFragment }
        val search = NavigatorHolder.getCurrentFragment()!!.requireView()
        search.findViewById<EditText>(EchoR.id.searchInput).run { setText("302"); dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)) }
        until { shown(search.findViewById(EchoR.id.resultList), "游戏开黑") }
        generateSequence(find(search.findViewById(EchoR.id.resultList), "游戏开黑")) { v -> v.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        until { room()?.view != null && room()!!.arguments?.getString("room_id") == "302" }
        fun game(v: View): View? = if (v.javaClass == View::class.java && (v.background as? android.graphics.drawable.ColorDrawable)?.color == android.graphics.Color.rgb(46, 125, 50)) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { game(g.getChildAt(it)) } }
        until { game(room()!!.requireView())?.isShown == true } // the game's view in the room's game layer
        game(room()!!.requireView())!!.performClick()
        fun apply() = server.requests().lastOrNull { it.path.endsWith("mic_apply") && it.fields["room_id"]?.asString == "302" }
        until { apply() != null }
        assertEquals("-1", apply()!!.fields["mic_num"].asString) // the seat left to the server
        val seats = room()!!.mPublicLiveThreeMicContainer!!.mBinding!!
        until { seats.textView21.text.toString() == "小夏" && seats.micAvatarView2.isShown }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // she stays a moment on her seat
        val first = room()!!
        activity.onBackPressed()
        until { NavigatorHolder.getCurrentFragment() is TogetherPlaySearchFragment && !first.isAdded && first.mBinding == null && !FriendLiveGlobalHolder.isExiting } // the room left
        // entered again, off the seats, she is still the game's player: the room applies for a seat, and she sits on it
        fun applies() = server.requests().count { it.path.endsWith("mic_apply") && it.fields["room_id"]?.asString == "302" }
        val applied = applies()
        Thread.sleep(1000) // the row's double-tap guard (NoDoubleClickListener) counts a second of the wall clock from her first tap
        generateSequence(find(search.findViewById(EchoR.id.resultList), "游戏开黑")) { v -> v.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        until { room()?.view != null && room()!!.arguments?.getString("room_id") == "302" }
        until { applies() > applied }
        val again = room()!!.mPublicLiveThreeMicContainer!!.mBinding!!
        until { again.textView21.text.toString() == "小夏" && again.micAvatarView2.isShown }
        activity.onBackPressed()
        until { NavigatorHolder.getCurrentFragment() is TogetherPlaySearchFragment }
        search.findViewById<View>(EchoR.id.backIcon).performClick()
        until { NavigatorHolder.getCurrentFragment() !is TogetherPlaySearchFragment }
    }

    /**
     * Her family's room 401, found by the rooms tab's search: its red packet entry shows
     * the packet's state (not yet open: its time from start to reward). Gives the search's view and the entry.
     */
    private fun enterTheFamilyRoom(): Pair<View, View> {
        activity.findViewById<View>(EchoR.id.filterImage).performClick()
        until { NavigatorHolder.getCurrentFragment() is TogetherPlaySearchFragment }
        val search = NavigatorHolder.getCurrentFragment()!!.requireView()
        search.findViewById<EditText>(EchoR.id.searchInput).run { setText("401"); dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)) }
        until { shown(search.findViewById(EchoR.id.resultList), "星光家族") }
        generateSequence(find(search.findViewById(EchoR.id.resultList), "星光家族")) { v -> v.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        until { room()?.view != null && room()!!.arguments?.getString("room_id") == "401" }
        val entry = room()!!.mBinding!!.familyRedPackageView
        val time = entry.findViewById<TextView>(R.id.redPackageText)
        until { entry.isShown && Rect().also { entry.getGlobalVisibleRect(it) }.height() > 0 && time.text.matches(Regex("\\d\\d:\\d\\d-\\d\\d:\\d\\d")) }
        return search to entry
    }

    /**
     * In room 401 (as [enterTheFamilyRoom]) a tap on the red packet entry checks the family's assets, which are enough, says
     * the packet is not open yet, and asks for the packet again; the back key leaves the room and the search's back the search.
     */
    private fun seeTheFamilyRedPacket() {
        val (search, entry) = enterTheFamilyRoom()
        val asked = server.requests().count { it.path.endsWith("family_red_packet/info") }
        entry.performClick()
        until { texts(ShadowToast.getLatestToast()?.view).contains("活动暂未开启") }
        until { server.requests().count { it.path.endsWith("family_red_packet/info") } > asked }
        activity.onBackPressed()
        until { NavigatorHolder.getCurrentFragment() is TogetherPlaySearchFragment }
        search.findViewById<View>(EchoR.id.backIcon).performClick()
        until { NavigatorHolder.getCurrentFragment() !is TogetherPlaySearchFragment }
    }

    /**
     * In room 401 the red packet, not yet open when she enters, opens at its start time (the data's, counted from the
     * stand-in's first answer): a press before it says 活动暂未开启 (the family's assets are enough); then the entry shows its
     * countdown, its report reaches the stand-in, which reads it open, and a press opens the 红包 page.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["familyredpacket"]) // a sandbox of its own, as the start's statics need
    fun theFamilyRedPacketOpensAtItsStartTimeAndReports() {
        val entry = enterTheFamilyRoom().second
        entry.performClick()
        until { texts(ShadowToast.getLatestToast()?.view).contains("活动暂未开启") }
        StandIn.untilTimePasses { entry.findViewById<View>(R.id.progressView).isShown && server.requests().any { it.path.endsWith("family_red_packet/report") } }
        assertEquals("401", server.lastRequest("POST /live/v1/rooms/family_red_packet/report", 0)!!.query["room_id"])
        assertTrue(URL(server.baseUrl() + "live/v1/rooms/family_red_packet/info?room_id=401").readText().contains("\"progress_status\":2"))
        entry.performClick() // the packet's start came more than a second after the first press
        until { (NavigatorHolder.getCurrentFragment() as? WebViewFragment)?.arguments?.getString("url")?.contains("/hongbao/index.html?room_id=401") == true }
    }

    /**
     * The member pages close as a user leaves them, the app still running: the page the 广场 feed's avatar opens, by the
     * back key and by its back control, back to the home; the page the room card's 主页 opens (大鹏's seat), back to the room.
     */
    @Test
    @Config(instrumentedPackages = ["com.cydanix.member.info"]) // a sandbox of its own, as the start's statics need
    fun theMemberPagesCloseByTheBackKeyAndTheirBackControl() {
        val backs = listOf<(View) -> Unit>({ activity.onBackPressed() }, { it.findViewById<View>(com.cydanix.member.info.R.id.iv_member_back).performClick() })
        fun leave(back: (View) -> Unit, page: Class<*>, under: () -> Boolean) {
            StandIn.until { page.isInstance(NavigatorHolder.getCurrentFragment()) && NavigatorHolder.getCurrentFragment()!!.isResumed }
            back(NavigatorHolder.getCurrentFragment()!!.requireView())
            StandIn.until { under() } // the looper's clock stays: the room's animations run on it
            assertFalse(activity.isFinishing)
        }
        val tabs = activity.findViewById<com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar>(EchoR.id.bottom_navigation_bar)
        val rooms = tabs.getCurrentPosition()
        tabs.selectTab(0) // 广场
        fun avatar(v: View): View? = if (v.id == com.daltavia.business.moment.R.id.topIconLeft && v.isShown) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { avatar(g.getChildAt(it)) } }
        for (back in backs) {
            until { avatar(activity.window.decorView) != null }
            avatar(activity.window.decorView)!!.performClick()
            leave(back, com.cydanix.member.info.frament.TtMemberInfoFragment::class.java) { NavigatorHolder.getCurrentFragment() is com.cydanix.home.MainFragment }
        }
        tabs.selectTab(rooms)
        // animations off, as the phone's setting turns them: the card's guide bounces for ever, and the looper's idle ran its frames without end
        ReflectionHelpers.callStaticMethod<Unit>(ValueAnimator::class.java, "setDurationScale", ReflectionHelpers.ClassParameter.from(Float::class.javaPrimitiveType, 0f))
        enterRoom()
        for (back in backs) {
            StandIn.until { find(room()!!.mPublicLiveThreeMicContainer, "大鹏") != null } // the host's seat
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // a second after the last tap on it
            room()!!.mPublicLiveThreeMicContainer!!.findViewById<View>(R.id.micAvatarView3).performClick()
            StandIn.until { find(dialog("ThreeLiveMemberDialog")?.view, "主页") != null }
            find(dialog("ThreeLiveMemberDialog")!!.view, "主页")!!.performClick()
            leave(back, com.cydanix.member.info.frament.NoClickMemberInfoFragment::class.java) { room()?.isResumed == true }
        }
    }

    /**
     * 小夏 and 阿远 are a CP (the data's pair): in his room 303 a finger on his seat opens his card, whose 主页 opens his
     * member page; its menu's 解除CP关系 and 分手祝福 end the CP, gone from her relation wall and from his member page.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["cpend"]) // a sandbox of its own, as the start's statics need
    fun herCpEndedFromHisRoomCardsPageIsGoneFromBothWalls() {
        fun read(path: String) = server.request("token", path)["data"].asJsonObject
        fun walled() = read("members/v1/intimacy_relation/relation_members_new?targetId=1001")["items"].asJsonArray.map { it.asJsonObject["target_id"].asString }
        fun relation() = read("members/v1/info?member_id=1002")["intimacy_relation"].takeIf { !it.isJsonNull }?.asInt
        assertEquals(listOf("1002") to 1, walled() to relation())
        fun dialogShows(text: String) = fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<DialogFragment>()
            .firstNotNullOfOrNull { find(it.dialog?.window?.decorView, text) }
        ReflectionHelpers.callStaticMethod<Unit>(ValueAnimator::class.java, "setDurationScale", ReflectionHelpers.ClassParameter.from(Float::class.javaPrimitiveType, 0f))
        enterRoom("双人交友")
        val seat = { (room()!!.mModeSeatContainer as PublicLiveDoubleMicContainer).item1!!.mPublicLiveMicAvatarView!! }
        until { find(room()!!.mModeSeatContainer, "阿远") != null && seat().isShown }
        tap(seat())
        until { dialogShows("主页") != null }
        tap(dialogShows("主页")!!)
        until { (NavigatorHolder.getCurrentFragment() as? com.cydanix.member.info.frament.NoClickMemberInfoFragment)?.mTargetMember?.intimacy_relation == 1 }
        tap(NavigatorHolder.getCurrentFragment()!!.requireView().findViewById(com.cydanix.member.info.R.id.iv_member_more)) // the title bar's menu
        until { dialogShows("解除CP关系") != null }
        tap(dialogShows("解除CP关系")!!)
        until { dialogShows("分手祝福(99金币)") != null }
        tap(dialogShows("分手祝福(99金币)")!!)
        until { relation() == null }
        assertEquals(emptyList<String>(), walled())
    }

    /** Her family's room 星光家族 opens from its row on the rooms tab, swiped up into the window: room 401, its host 大鹏 on seat 1. */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["roomfamily"]) // a sandbox of its own, as the start's statics need
    fun herFamilyRoomOpensFromItsRowOnTheRoomsTab() {
        val rooms = activity.findViewById<RecyclerView>(EchoR.id.roomListRecyclerView)
        until { shown(rooms, "夜聊电台") }
        fun card() = (0 until rooms.childCount).map { rooms.getChildAt(it) }.firstOrNull { shown(it, "星光家族") }?.let { pressable(it) }
        until { card()?.let { Rect().also { r -> it.getGlobalVisibleRect(r) }.height() == it.height } ?: false || run { rooms.scrollBy(0, 200); false } }
        card()!!.performClick()
        until { room()?.view != null && room()!!.arguments?.getString("room_id") == "401" }
        until { shown(room()!!.mPublicLiveThreeMicContainer, "大鹏") }
    }

    /**
     * In her family's room 401 the top menu's 房间列表 opens the room list with its tabs; 官宣CP房 shows her family's
     * mode-50 room (甜蜜小屋) in the window; 开黑房 lists the family's open
     * mode-20 room from the stand-in (大鹏's 夜聊电台), and a tap on its row enters that room.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["roomlist"]) // a sandbox of its own, as the start's statics need
    fun theTopMenuListsHerFamilysRoomsAndEntersOne() {
        enterTheFamilyRoom()
        room()!!.mBinding!!.topView.mBinding!!.topImageView15.performClick()
        until { dialog("PublicLiveTopMenuDialog")?.dialog?.isShowing == true }
        val item = dialog("PublicLiveTopMenuDialog")!!.requireDialog().findViewById<View>(DranoLorApiConstants.menu_item12)
        assertTrue(shown(item, "房间列表"))
        item.performClick()
        until { dialog("LeagueRoomListDialog")?.view != null }
        val list = dialog("LeagueRoomListDialog")!!.requireView()
        until { listOf("组CP房", "官宣CP房", "开黑房").all { shown(list, it) } }
        generateSequence(find(list, "官宣CP房")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        until { find(list, "甜蜜小屋") != null }
        val pager = generateSequence(find(list, "甜蜜小屋")) { it.parent as? View }.first { it is ViewPager } as ViewPager
        until { pager.computeScroll(); pager.currentItem == 1 && pager.scrollX == pager.width }
        assertTrue(Rect().also { find(list, "甜蜜小屋")!!.getGlobalVisibleRect(it) }.height() > 0) // room 312's row
        generateSequence(find(list, "开黑房")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        until { find(list, "夜聊电台") != null }
        until { pager.computeScroll(); pager.currentItem == 2 && pager.scrollX == 2 * pager.width } // the tab's page settles in the window
        val row = find(list, "夜聊电台")!!
        assertTrue(Rect().also { row.getGlobalVisibleRect(it) }.height() > 0 && find(list, "星光家族") == null) // not the hall she is in
        assertTrue(server.requests().any { it.path.endsWith("league_members_rooms") && it.query["mode"] == "20" && it.query["family_id"] == "401" })
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        until { server.requests().any { it.path.endsWith("join_room") && it.fields["room_id"]?.asString == "301" } }
        until { room()?.view != null && shown(room()!!.view, "夜聊电台") }
    }

    /** The stand-in's answers reach the screen in the sandbox's one start: the jobs run one after another in it. */
    @Test
    fun aMemberFindsTheRoomChatsInItAndLeavesIt() {
        findRoomBySearch()
        enterRoom()
        assertEquals(2, liveCount())
        // the top bar's 已关注 (the data file's room_follows: the member follows the room): pressed, it unfollows
        fun follow() = room()!!.mBinding!!.topView.mBinding!!.stateTextView8
        assertEquals("已关注", follow().text.toString())
        follow().performClick()
        until { follow().text.toString() == "关注" }
        assertTrue(!followedRooms().contains("夜聊电台"))
        // the top bar's AI entry opens the AI friend's chat on the room's scene: a typed line gets the scene's answer
        room()!!.mBinding!!.topView.mBinding!!.topImageView6.performClick()
        until { NavigatorHolder.getCurrentFragment() is AiFSceneChatFragment }
        val ai = NavigatorHolder.getCurrentFragment()!!.requireView()
        until { ai.findViewById<TextView>(res.R.id.tvTitle).text == "和琳琳对话中" }
        ai.findViewById<EditText>(res.R.id.editText).setText("周末去哪儿？")
        ai.findViewById<View>(res.R.id.tvBtnSend).performClick()
        until { ai.findViewById<TextView>(res.R.id.tvContent).text.toString() == "周末我想去海边走走，你呢？" }
        activity.onBackPressed() // the back key goes back to the room
        until { room()?.view != null }
        activity.onBackPressed() // the back key leaves the room
        assertTrue(server.awaitRequest("GET /v1/room_intimate/quit_room", 10_000))
        until { room() == null }
        assertEquals(1, liveCount())

        enterRoom()
        var screen = room()!!.mBinding!!
        // the room's view answers the unfollow kept; 关注 follows it again
        assertEquals("关注", follow().text.toString())
        follow().performClick()
        until { follow().text.toString() == "已关注" }
        assertTrue(followedRooms().contains("夜聊电台"))
        val chat = screen.messageView
        val home = (activity as FragmentActivity).supportFragmentManager
        for (line in listOf("", "大家好", "今晚聊什么")) {
            if (dialog("PublicLiveInputDialog")?.dialog?.isShowing != true) {
                screen.inputView.findViewById<View>(DranoLorApiConstants.inputTextId).performClick()
                ShadowLooper.idleMainLooper()
            }
            val input = dialog("PublicLiveInputDialog")!!.requireDialog()
            input.findViewById<EditText>(DranoLorApiConstants.input_field).setText(line)
            input.findViewById<View>(DranoLorApiConstants.send_text).performClick()
            if (line.isEmpty()) { // an empty line is refused: its toast, and nothing goes to the stand-in
                until { texts(ShadowToast.getLatestToast()?.view).contains("输入内容不能为空") }
                assertFalse(server.awaitRequest("POST /v1/room_intimate/send_msg", 1_000))
            } else until { chatShows(chat, line) }
            Thread.sleep(1_100) // the next line is typed a second later (the bar takes no second press within a second)
        }
        server.socket().push("room", """{"msgType":"ROOM_CHAT","room_id":"301","chat":{"meta_type":"text","meta":{"content":"欢迎"},"member":{"id":"1004","nickname":"大鹏"}}}""")
        until { chatShows(chat, "欢迎") }
        // the line's row stands on the screen with a height, in the list, above the input bar
        val row = find(chat, "欢迎")!!
        val (rowTop, listTop, barTop) = listOf(row, chat.findViewById<View>(DranoLorApiConstants.messageListId), screen.inputView)
            .map { view -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        assertTrue(row.height > 0 && rowTop >= listTop && rowTop + row.height <= barTop)
        // and the seats stand clear of the chat list: no seat view is drawn under it
        var seats = room()!!.mPublicLiveThreeMicContainer!!
        val chatArea = Rect().also { chat.getGlobalVisibleRect(it) }
        fun leaves(view: View): List<View> = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { leaves(g.getChildAt(it)) } } ?: listOf(view)
        assertTrue(leaves(seats).none { val drawn = Rect(); it.isShown && it.getGlobalVisibleRect(drawn) && Rect.intersects(drawn, chatArea) })

        // a free seat: the member (female, as login saved her) takes the female guest's seat, then leaves it
        seats.findViewById<View>(R.id.imageView10).performClick()
        until { server.requests().any { it.path.endsWith("mic_apply") } && shown(seats, "小夏") }
        // on a seat, the top bar's music: its list's 添加歌曲 opens the member's song menus, where 新建歌单 makes one
        screen.topView.mBinding!!.musicEnterView.performClick()
        until { NavigatorHolder.getCurrentFragment() is MusicPlayTabFragment }
        val songs = fragments(home).first { it is MusicPlayListFragment }
        // 添加歌曲 shows at once; it takes its tap once the room's song list has come back
        until { songs.view?.findViewById<View>(DranoLorApiConstants.playListStateTextView2Id)?.let { it.isShown && it.hasOnClickListeners() } == true }
        songs.requireView().findViewById<View>(DranoLorApiConstants.playListStateTextView2Id).performClick()
        until { (NavigatorHolder.getCurrentFragment() as? MyMusicPlayMenuFragment)?.mBinding?.recyclerView?.adapter != null }
        val menus = NavigatorHolder.getCurrentFragment() as MyMusicPlayMenuFragment
        val before = menus.mBinding!!.recyclerView.adapter!!.itemCount
        menus.mBinding!!.artistText.performClick()
        ShadowLooper.idleMainLooper()
        val create = menus.childFragmentManager.findFragmentByTag("MusicCreateDialog")!!.requireView()
        create.findViewById<EditText>(R.id.inputText).setText("睡前")
        create.findViewById<View>(R.id.subtitleText).performClick()
        until { menus.mBinding!!.recyclerView.adapter!!.itemCount == before + 1 }
        activity.onBackPressed() // back to the music, and back again to the room, where she still sits
        until { NavigatorHolder.getCurrentFragment() is MusicPlayTabFragment }
        activity.onBackPressed()
        until { room()?.view != null }
        screen = room()!!.mBinding!!
        seats = room()!!.mPublicLiveThreeMicContainer!!
        until { shown(seats, "小夏") }
        seats.findViewById<View>(R.id.micAvatarView1).performClick()
        until { dialog("ThreeLiveMemberDialog")?.view?.visibility == View.VISIBLE }
        dialog("ThreeLiveMemberDialog")!!.requireView().findViewById<View>(DranoLorApiConstants.textItem8Id).performClick()
        until { server.requests().any { it.path.endsWith("mic_off") } && !shown(seats, "小夏") }
        // the member list's 上麦
        screen.topView.mBinding!!.linearLayout2.performClick()
        ShadowLooper.idleMainLooper()
        val members = screen.memberListView
        until { shown(members.mBinding!!.userList, "上麦") }
        val applies = server.requests().count { it.path.endsWith("mic_apply") }
        find(members.mBinding!!.userList, "上麦")!!.performClick()
        until { server.requests().count { it.path.endsWith("mic_apply") } == applies + 1 && shown(seats, "小夏") }

        // the top menu's 退出房间, an entry shown with its word and a size in the menu's window
        screen.topView.mBinding!!.topImageView15.performClick()
        ShadowLooper.idleMainLooper()
        val quit = dialog("PublicLiveTopMenuDialog")!!.requireDialog().findViewById<View>(DranoLorApiConstants.menu_item11)
        val window = quit.rootView
        assertTrue(shown(quit, "退出房间") && quit.width > 0 && quit.height > 0 &&
            Rect().also { quit.getGlobalVisibleRect(it) }.let { it.width() == quit.width && it.bottom <= window.height })
        quit.performClick()
        until { server.requests().count { it.path.endsWith("quit_room") } == 3 && room() == null }
        assertEquals(1, liveCount()) // the stand-in no longer lists the member in the room
        assertFalse(URL(server.baseUrl() + "v1/room_intimate/member_list?room_id=301").readText().contains("\"id\":\"1001\""))

        // the rooms tab's create entry: the room dialog makes the member's room, which she enters, and leaves by the back key
        fragments(home).first { it is NewCydanixTabFragment }.requireView().findViewById<View>(EchoR.id.tabContainer).performClick()
        until { fragments(home).any { it is PublicLiveCreateRoomDialog } }
        val form = fragments(home).first { it is PublicLiveCreateRoomDialog }.requireView()
        form.findViewById<EditText>(R.id.nameInputId).setText("小夏的新房间")
        form.findViewById<View>(R.id.createButtonId).performClick()
        until { room()?.view != null && shown(room()!!.view, "小夏的新房间") }
        activity.onBackPressed()
        until { server.requests().count { it.path.endsWith("quit_room") } == 4 && room() == null }
        joinTheSudGame()
        seeTheFamilyRedPacket()

        // the rooms tab's wall, its next page: a swipe shows its rows, and a line posted through 发布 joins them
        val wall = fragments(home).first { it is BoxAndCardFragment }.requireView()
        val pager = wall.parent as ViewPager
        fun swipe(toPage: Int) = pager.run {
            beginFakeDrag(); fakeDragBy(width * 0.7f * (currentItem - toPage)); endFakeDrag()
            until { computeScroll(); scrollX == toPage * width } // the frames that the screen draws as the page settles
            computeScroll()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // and the frame that shows the settled page
        }
        swipe(1)
        until { pager.currentItem == 1 && shown(wall.findViewById(EchoR.id.rv_tt_wall), "周末有人一起开黑吗？") }
        wall.findViewById<View>(EchoR.id.ll_publish).performClick()
        until { fragments(home).any { it is SendBarrageDialogUi } }
        val post = (fragments(home).first { it is SendBarrageDialogUi } as DialogFragment).requireDialog()
        post.findViewById<View>(EchoR.id.barrageSmallTalk).performClick()
        post.findViewById<EditText>(EchoR.id.etContent).setText("今晚有人一起看球吗")
        post.findViewById<View>(EchoR.id.tvSend).performClick()
        until { server.requests().any { it.path.endsWith("echo/send_msg") } && fragments(home).none { it is SendBarrageDialogUi } }
        // the wall loads its list each time it shows: back to the rooms and to the wall again
        swipe(0)
        swipe(1)
        until { pager.currentItem == 1 && shown(wall.findViewById(EchoR.id.rv_tt_wall), "今晚有人一起看球吗") }
    }

    /**
     * The CP match of the rooms tab's play page: alone, she waits on the match page until she quits it (是), which takes her
     * out of the pool, so 阿远's start (over HTTP) waits too; opened again, her start pairs her with him, and both are
     * seated in the new mode-100 room that her screen enters.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["cpmatch"]) // a sandbox of its own, as the start's statics need
    fun theCpMatchPairsTwoWaitingMembersInOneRoom() {
        val home = (activity as FragmentActivity).supportFragmentManager
        fun findCp() = fragments(home).first { it is TogetherPlayFragment }.requireView()
            .findViewById<View>(EchoR.id.backgroundImage).performClick()
        fun page() = NavigatorHolder.getCurrentFragment() as? FindCpMatchingFragment
        fun starts() = server.requests().count { it.path.endsWith("tryst2_cp") && it.fields["request_type"]?.asString == "0" }
        findCp()
        until { starts() == 1 }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertTrue(page()?.isResumed == true && room() == null) // she waits
        ReflectionHelpers.getField<FragmentFindCpMatchBinding>(page(), "mBinding").secondImage.performClick()
        fun yes() = fragments(home).filterIsInstance<DialogFragment>().firstNotNullOfOrNull { find(it.dialog?.window?.decorView, "是") }
        until { yes() != null }
        generateSequence(yes()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        until { page() == null && server.requests().any { it.path.endsWith("tryst2_cp") && it.fields["request_type"]?.asString == "1" } }
        (URL(server.baseUrl() + "v1/match/room/tryst2_cp").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Authorization", "token-1002")
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.write("request_type=0&event_source=game_find_cp".toByteArray()); assertEquals(200, responseCode)
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(room() == null) // no pair: she had left the pool
        Thread.sleep(1000) // the entry's double-tap guard (NoDoubleClickListener) counts a second of the wall clock
        findCp()
        until { room()?.view != null }
        fun seated(v: View): List<String?> = if (v is PublicLiveEasyMicItemView) listOf(v.bindData?.id)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { seated(g.getChildAt(it)) } }.orEmpty()
        until { seated(room()!!.requireView()).filterNotNull() == listOf("1002", "1001") }
        val id = room()!!.arguments?.getString("room_id")
        assertTrue(URL(server.baseUrl() + "v1/room_intimate/room_query?room_id=$id").readText().contains("\"mode\":100"))
    }

    /**
     * In room 304 (entered as the rooms tab's row enters it) 琳琳's card, from her seat, offers 组CP: its dialog shows the CP
     * ask's gift's price, and its 组CP keeps the apply with that gift, paid for; her accept (over HTTP, with the body her
     * applies page sends) makes them a CP, which 小夏's close-friends wall and 琳琳's member page read.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["cpask"]) // a sandbox of its own, as the start's statics need
    fun aCpAskedFromHerCardIsKeptWithItsGiftAndHerAcceptMakesThemACp() {
        StandIn.enterRoom(304)
        fun seat() = (room()?.mModeSeatContainer as? PublicLiveWhiteRoomFamilyNineMicContainer)?.item0
        until { seat()?.bindData?.id == "1003" }
        ReflectionHelpers.callStaticMethod<Unit>(ValueAnimator::class.java, "setDurationScale", ReflectionHelpers.ClassParameter.from(Float::class.javaPrimitiveType, 0f)) // animations off, as the phone's setting turns them (the card's guide bounces for ever)
        val avatar = seat()!!.mPublicLiveMicAvatarView!!
        assertTrue(Rect().let { avatar.getGlobalVisibleRect(it) && !it.isEmpty }) // her seat in the window
        avatar.performClick()
        fun card() = dialog("ThreeLiveMemberDialog") as? ThreeLiveMemberDialog
        until { card()?.mRoomMember?.id == "1003" && find(card()!!.view, "组CP") != null }
        generateSequence(find(card()!!.view, "组CP")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        fun ask() = fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<PublicLiveAddCpDialog>().singleOrNull()?.view
        until { find(ask(), "288") != null } // the CP ask's gift's price
        generateSequence(find(ask(), "组CP")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        fun read(path: String) = server.request("token", path)["data"]
        until { read("members/v1/intimacy_relation/apply_list?action=2").asJsonArray.size() == 1 && ask() == null }
        val apply = read("members/v1/intimacy_relation/apply_list?action=2").asJsonArray[0].asJsonObject
        assertEquals(listOf("1003", "1", "921"), listOf("target_id", "intimacy_type", "gift_id").map { apply[it].asString })
        assertEquals(500 - 288, read("member-asset/v1/wallet/info").asJsonObject["balance"].asInt)
        server.request("token-1003", "members/v1/intimacy_relation/apply", "{\"target_id\":\"1001\", \"action\":2, \"type\":1,\"apply_id\":${apply["id"]}}")
        assertTrue(read("members/v1/intimacy_relation/relation_members_new?targetId=1001").asJsonObject["items"].asJsonArray
            .any { it.asJsonObject["user"].asJsonObject["id"].asString == "1003" && it.asJsonObject["intimacy_relation"].asInt == 1 })
        assertEquals(1, read("members/v1/info?member_id=1003").asJsonObject["intimacy_relation"].asInt)
    }

    /**
     * In room 304 (entered as the rooms tab's row enters it) 阿远, in the room too (over HTTP, on his own socket), says a line
     * and sends 琳琳, on seat 1, a 玫瑰: his line and the gift's effect show in her room's chat; his socket gets his line,
     * not the gift (his app shows it from its answer).
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["roomothers"]) // a sandbox of its own, as the start's statics need
    fun hisLineAndHisGiftToTheSeatShowInHerRoomsChat() {
        StandIn.enterRoom(304)
        until { (room()?.mModeSeatContainer as? PublicLiveWhiteRoomFamilyNineMicContainer)?.item0?.bindData?.id == "1003" }
        val his = server.memberSocket("1002")
        server.request("token-1002", "v1/room_intimate/join_room", """{"room_id":304}""")
        server.request("token-1002", "v1/room_intimate/send_msg", """{"room_id":"304","meta_type":"text","meta":{"content":"琳琳今晚真好听"}}""")
        val chat = room()!!.mBinding!!.messageView
        until { chatShows(chat, "琳琳今晚真好听") }
        server.request("token-1002", "member-asset/v1/send_gifts", """{"gift_id":11,"gift_count":1,"scene_id":"304","target_id":"1003"}""")
        until { texts(chat.findViewById(DranoLorApiConstants.messageListId)).any { it.contains("阿远 送给 琳琳 x1 玫瑰") } }
        until { his.any { it.contains("琳琳今晚真好听") } }
        assertTrue(his.none { it.contains("SEND_GIFT") })
    }

    /**
     * In KTV room 311 (entered as the rooms tab's row enters it) a song that 阿远, in the room too (over HTTP, on his own
     * socket), orders stands in her queue, 点歌(1) on her KTV panel; his socket is told too.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["ktvqueue"]) // a sandbox of its own, as the start's statics need
    fun aSongAnotherMemberOrdersStandsInHerQueue() {
        StandIn.enterRoom(311)
        StandIn.untilTimePasses { shown(room()?.view, "点歌") }
        val his = server.memberSocket("1002")
        server.request("token-1002", "v1/room_intimate/join_room", """{"room_id":311}""")
        server.request("token-1002", "live/v1/ktv/order_song", """{"room_id":311,"song_id":"ktv801"}""")
        StandIn.untilTimePasses { shown(room()?.view, "点歌(1)") }
        until { his.any { it.contains("KTV_ORDER_SONG") } }
    }

    /**
     * In room 301, her cart full (the stand-in's garden has a ripe land, as the app's garden answer reads it), the garden's
     * entry shows in the window with a size, and a finger's tap on it opens the garden.
     */
    @Test
    @Config(qualifiers = "w540dp-h1170dp", instrumentedPackages = ["garden.event"]) // a sandbox of its own, as the start's statics need
    fun theGardenEntryOpensTheGardenOnceTheCartIsFull() {
        enterRoom()
        until { GardenGameDataRepository.claimState.value.isFull }
        val entry = room()!!.mBinding!!.miningGameNotifyView
        val drawn = Rect()
        until { entry.isShown && entry.getGlobalVisibleRect(drawn) && drawn.width() == entry.width && drawn.height() == entry.height && entry.height > 0 }
        assertTrue(drawn.bottom <= entry.rootView.height)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) // a finger on the entry's middle
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, drawn.exactCenterX(), drawn.exactCenterY(), 0))
        until { fragments((activity as FragmentActivity).supportFragmentManager).any { it is GardenGameDialog && it.isResumed } }
    }
}
