package com.cydanix.dranolor.dranolor_api

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.main.member.account.banned.BannedDialogManager
import app.router.config.Router
import app.session.AuthSession
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantEditFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantMessageListFragment
import com.cydanix.MainActivity
import com.cydanix.dranolor.dranolor_api.databinding.FamilyDialogEditInfoBinding
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyMemberListManageBinding
import com.cydanix.dranolor.dranolor_api.databinding.FragmentHallInfoBinding
import com.cydanix.dranolor.dranolor_api.databinding.FragmentHallManageBinding
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyInfoEditDialog
import com.cydanix.dranolor.dranolor_api.family.ui.HallInfoFragment
import com.cydanix.dranolor.dranolor_api.family.ui.HallManageFragment
import com.cydanix.dranolor.dranolor_api.family.ui.HallMemberListManageFragment
import com.cydanix.feature.echo.echo_api.ui.TogetherPlaySearchFragment
import com.cydanix.start.ProgramStart
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn.memberSocket
import com.cydanix.start.StandIn.tap
import com.daltavia.core.uikit.component.UiKitCommonDialogFragment
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.daltavia.core.wss.service.WssService
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.ApiServer
import wss.WssClient
import java.net.URL
import java.util.concurrent.TimeUnit
import com.cydanix.feature.echo.echo_api.R as EchoR

/**
 * Family 401's hall (星光家族, room 401) from the logged-in start of its head (大鹏, member 1004): found by the rooms tab's
 * search and entered, the room shows its host (大鹏) on seat 1 and its hall entrance, which opens the hall's page with the family's members; its 管理 page lists
 * them by role and renames the hall (大厅昵称), and the hall's page then shows the new name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], qualifiers = "w540dp-h1170dp",
    // a sandbox of its own (the logged-in start's statics and the socket's singletons)
    instrumentedPackages = ["app.crash2", "com.core.log.loglib.service.xlog", "javacrash", "retrofit2", "wss", "dranolor.room", "roomhall"]
)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HallJobsTest {

    private var jvmHandler: Thread.UncaughtExceptionHandler? = null
    private lateinit var server: ApiServer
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
            putString("pre_local_user_token", "token-1004")
            putString("pre_local_user_id", "1004")
            putString("mi_api_token_1004", "token-1004")
            putString("current_member_info", """{"id":"1004","member_id":"1004","token":"token-1004","nickname":"大鹏","sex":0}""")
        }
        ProgramStart.networkUp()
        val app = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        until { WssClient.serviceStarted }
        socket = Robolectric.buildService(WssService::class.java).create()
        assertTrue(server.socket().awaitEvent("open", 10_000))
    }

    @After
    fun stop() {
        socket.destroy()
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
    }

    private fun find(view: View?, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.isShown && it.text?.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun shown(view: View?, text: String) = find(view, text) != null

    private fun until(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertTrue(done())
    }

    private fun room() = NavigatorHolder.getCurrentFragment() as? PublicLiveFragment

    private fun page() = NavigatorHolder.getCurrentFragment()!!.requireView()

    /** The view stands in the window, with a size, where a tap reaches it. */
    private fun pressable(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { (x, y) ->
        view.isShown && view.width > 0 && view.height > 0 && x >= 0 && y >= 0 &&
            x + view.width <= view.rootView.width && y + view.height <= view.rootView.height
    }

    /** The rooms tab's search finds the room (the family's hall unless told); its result enters it. */
    private fun enterHall(id: String = "401", title: String = "星光家族") {
        activity.findViewById<View>(EchoR.id.filterImage).performClick()
        until { NavigatorHolder.getCurrentFragment() is TogetherPlaySearchFragment }
        val search = page()
        search.findViewById<EditText>(EchoR.id.searchInput).run { setText(id); dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)) }
        until { shown(search.findViewById(EchoR.id.resultList), title) }
        generateSequence(find(search.findViewById(EchoR.id.resultList), title)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        until { room()?.view != null && room()!!.arguments?.getString("room_id") == id }
    }

    @Test
    fun theHallRoomShowsItsEntranceItsMembersAndAKeptNickname() {
        enterHall()
        until { shown(room()!!.mPublicLiveThreeMicContainer, "大鹏") } // the host on seat 1, the room's leader

        // the top bar's hall entrance opens the hall's page, which lists the family's members
        val entrance = room()!!.requireView().findViewById<View>(R.id.hallEntrance)
        until { pressable(entrance) }
        entrance.performClick()
        until { NavigatorHolder.getCurrentFragment() is HallInfoFragment }
        val info = FragmentHallInfoBinding.bind(page())
        until { shown(info.sixthText.parent as View, "星光家族") && shown(info.secondRecyclerView, "小夏") }
        assertTrue(listOf("大鹏", "一一", "阿杰").all { shown(info.secondRecyclerView, it) })

        // its 管理 page, whose 成员管理 lists the members by role; there 大厅昵称 renames the hall: the page shows the new
        // name, the stand-in keeps it, and the hall's page shows it
        info.titleBar.rightTxt.performClick()
        until { NavigatorHolder.getCurrentFragment() is HallManageFragment }
        val manage = FragmentHallManageBinding.bind(page())
        until { manage.nameText.text.toString() == "星光家族" }
        manage.memberLayout.performClick()
        until { NavigatorHolder.getCurrentFragment() is HallMemberListManageFragment && shown(page(), "小夏") && shown(page(), "大鹏") }
        FragmentFamilyMemberListManageBinding.bind(page()).titleBar.leftImg.performClick() // its back
        until { NavigatorHolder.getCurrentFragment() is HallManageFragment }
        manage.blacklistLayout.performClick()
        val fm = NavigatorHolder.getCurrentFragment()!!.childFragmentManager
        until { fm.fragments.any { it is FamilyInfoEditDialog && it.view != null } }
        FamilyDialogEditInfoBinding.bind((fm.fragments.first { it is FamilyInfoEditDialog } as DialogFragment).requireView()).run {
            editText.setText("星光大厅")
            submitButton.performClick()
        }
        until { manage.nameText.text.toString() == "星光大厅" }
        until { readHallName() == "星光大厅" }
        manage.titleBar.leftImg.performClick()
        until { NavigatorHolder.getCurrentFragment() is HallInfoFragment && info.sixthText.text.toString() == "星光大厅" }
    }

    /**
     * 大鹏, master of the league 星河联盟: the 消息 tab opens with no avatar dialog (his avatar passed), and the league
     * notice list, opened as its row in the messages opens it, shows 编辑消息, which opens the notice's edit page.
     */
    @Test
    @Config(instrumentedPackages = ["hallleague"]) // a sandbox of its own, as the other test's start keeps its statics
    fun theLeaguesMasterEditsItsNoticesAndReadsHisMessages() {
        until { AuthSession.getStore().getMember().phone == "13800000004" } // the member the start fetched
        val tabs = activity.findViewById<UiKitBottomNavigationBar>(EchoR.id.bottom_navigation_bar).apply { selectTab(3) }
        until { tabs.getCurrentTab()?.fragmentInstance?.view?.isShown == true }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(BannedDialogManager.isAvatarAuditFailedShowing())
        Router.buildRoute("/friend/live/league_assistant_message_list").build()
        until { NavigatorHolder.getCurrentFragment() is LeagueAssistantMessageListFragment && shown(page(), "编辑消息") }
        find(page(), "编辑消息")!!.performClick()
        until { NavigatorHolder.getCurrentFragment() is LeagueAssistantEditFragment }
    }

    /**
     * 大鹏's 我的 tab, pressed in the tab row, shows his id and his figures as his wallet holds them: 4 piggies and 1200 coins;
     * its credit line names his credit level with his score.
     */
    @Test
    @Config(instrumentedPackages = ["hallmine"]) // a sandbox of its own, as the other tests' starts keep their statics
    fun theMineTabShowsTheHeadsFigures() {
        until { AuthSession.getStore().getMember().phone == "13800000004" } // the member the start fetched
        val mine = activity.findViewById<UiKitBottomNavigationBar>(EchoR.id.bottom_navigation_bar).getTabAt(4)!!
        assertTrue(pressable(mine))
        mine.performClick()
        val root = activity.window.decorView
        until { shown(root, "ID：1004") && shown(root.findViewById(EchoR.id.tv_title4), "4") && shown(root.findViewById(EchoR.id.tvRoseCount), "1200") }
        until { shown(root, "信誉分健康: 100 分") }
    }

    /** The hall's name as the stand-in keeps it (the hall's info, as its pages load it). */
    private fun readHallName() = Regex("\"title_theme\":\"([^\"]*)\"")
        .find(URL(server.baseUrl() + "live/v1/family/info_list?room_id=401").openConnection()
            .apply { setRequestProperty("Authorization", "token-1004") }.getInputStream().reader().readText())!!.groupValues[1]

    /**
     * 大鹏 in his hall: the server's 开播检测 (`LIVE_LOW_QUALITY`) counts down on its 确定, which he can press while it
     * counts (his active report reaches the stand-in); shown again and left, its countdown's end closes the room (1208),
     * and the room's `CLOSE_ROOM` takes him out of it, as it reaches 一一, listening in the room.
     */
    @Test
    @Config(instrumentedPackages = ["halllivecheck"]) // a sandbox of its own, as the other tests' starts keep their statics
    fun theLiveCheckTakesHisConfirmAndClosesTheRoomWhenLeft() {
        val listener = server.memberSocket("1005")
        enterHall()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun texts(v: View?): List<TextView> = if (v is TextView) listOf(v) else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        fun dialogs() = all((activity as FragmentActivity).supportFragmentManager).filterIsInstance<UiKitCommonDialogFragment>()
        fun confirm() = dialogs().flatMap { texts(it.view) }.firstOrNull { it.isShown && it.text.startsWith("确定(") } // 确定, its seconds left
        server.socket().push("room", """{"msgType":"LIVE_LOW_QUALITY"}""")
        until { confirm() != null }
        assertTrue(confirm()!!.isEnabled)
        confirm()!!.performClick()
        until { server.requests().any { it.path.endsWith("v1/room/active_report") } && dialogs().isEmpty() } // gone, so the next check shows
        server.socket().push("room", """{"msgType":"LIVE_LOW_QUALITY"}""")
        until { confirm() != null }
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        until { server.requests().any { it.path.endsWith("close_room") && it.fields["reason"]?.asString == "1208" } && dialogs().isEmpty() }
        assertTrue(!URL(server.baseUrl() + "v1/room_intimate/room_query?room_id=401").readText().contains("星光家族"))
        until { room() == null && DranoLorState.currentRoom == null }
        assertTrue(listener.any { it.contains("\"CLOSE_ROOM\"") && it.contains("\"room_id\":\"401\"") })
    }

    /**
     * 大鹏, the data's super manager, enters 琳琳's room 304 (九麦交友) from the rooms tab's search: its top menu offers
     * him 关闭房间, whose 确定 closes the room (gone from the stand-in's rooms), and its `CLOSE_ROOM` reaches its host
     * (琳琳) and 阿杰, listening in the room, and takes him out of it.
     */
    @Test
    @Config(instrumentedPackages = ["hallsuperclose"]) // a sandbox of its own, as the other tests' starts keep their statics
    fun theSuperManagerClosesAnotherHostsRoomFromTheTopMenu() {
        val host = server.memberSocket("1003")
        val listener = server.memberSocket("1006")
        enterHall("304", "九麦交友")
        tap(room()!!.mBinding!!.topView.mBinding!!.topImageView15)
        val menus = room()!!.childFragmentManager
        until { (menus.findFragmentByTag("PublicLiveTopMenuDialog") as DialogFragment?)?.dialog?.isShowing == true }
        val close = (menus.findFragmentByTag("PublicLiveTopMenuDialog") as DialogFragment).requireDialog().findViewById<View>(DranoLorApiConstants.menu_item18)
        until { shown(close, "关闭房间") && pressable(close) }
        tap(close)
        fun confirm() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && shown(it.window!!.decorView, "确定关闭房间？关闭房间将房间内所有人踢出房间。") }
            ?.let { find(it.window!!.decorView, "确定") }
        until { confirm() != null }
        tap(confirm()!!)
        until { room() == null && DranoLorState.currentRoom == null }
        assertTrue(!URL(server.baseUrl() + "v1/room_intimate/room_query?room_id=304").readText().contains("九麦交友"))
        until { listOf(host, listener).all { pushed -> pushed.any { it.contains("\"CLOSE_ROOM\"") && it.contains("\"room_id\":\"304\"") } } }
    }
}
