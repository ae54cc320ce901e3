package com.cydanix.dranolor.dranolor_api

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.MainActivity
import com.cydanix.feature.echo.echo_api.ui.TogetherPlaySearchFragment
import com.cydanix.start.ProgramStart
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.daltavia.core.wss.service.WssService
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowLooper
import server.ApiServer
import wss.WssClient
import java.net.URL
import java.util.concurrent.TimeUnit
import com.cydanix.feature.echo.echo_api.R as EchoR

/**
 * The live room as a member uses it from the logged-in start: found by its id on the rooms tab's
 * search, entered from its row, chatted in through the input bar, a seat taken and left, and the
 * room left by the back key or its top menu.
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

    private fun room() = NavigatorHolder.getCurrentFragment() as? PublicLiveFragment

    private fun dialog(tag: String) = room()!!.childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** The room's live count, as the stand-in keeps it. */
    private fun liveCount() = Regex("\"live_count\":(\\d+)")
        .find(URL(server.baseUrl() + "v1/room_intimate/room_query?room_id=301").readText())!!.groupValues[1].toInt()

    /** The rooms tab's search finds the room by its id; a second query shows it again. */
    private fun findRoomBySearch() {
        activity.findViewById<View>(EchoR.id.filterImage).performClick()
        until { NavigatorHolder.getCurrentFragment() is TogetherPlaySearchFragment }
        val page = NavigatorHolder.getCurrentFragment()!!.requireView()
        val input = page.findViewById<EditText>(EchoR.id.searchInput)
        for (n in 1..2) {
            input.setText("301")
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
            until { server.requests().count { it.path.endsWith("room_query") } == n }
            until { shown(page.findViewById(EchoR.id.resultList), "房间ID:301") }
        }
        assertTrue(shown(page.findViewById(EchoR.id.resultList), "夜聊电台"))
        page.findViewById<View>(EchoR.id.backIcon).performClick()
        until { NavigatorHolder.getCurrentFragment() !is TogetherPlaySearchFragment }
    }

    /** Enters the room from its row on the rooms tab. */
    private fun enterRoom() {
        val rooms = activity.findViewById<RecyclerView>(EchoR.id.roomListRecyclerView)
        until { shown(rooms, "夜聊电台") }
        val row = (0 until rooms.childCount).map { rooms.getChildAt(it) }.first { shown(it, "夜聊电台") }
        pressable(row)!!.performClick() // the row's card
        until { room()?.view != null }
    }

    /** The stand-in's answers reach the screen in the sandbox's one start: the jobs run one after another in it. */
    @Test
    fun aMemberFindsTheRoomChatsInItAndLeavesIt() {
        findRoomBySearch()
        enterRoom()
        assertEquals(2, liveCount())
        activity.onBackPressed() // the back key leaves the room
        assertTrue(server.awaitRequest("GET /v1/room_intimate/quit_room", 10_000))
        until { room() == null }
        assertEquals(1, liveCount())

        enterRoom()
        val screen = room()!!.mBinding!!
        val chat = screen.messageView
        for (line in listOf("大家好", "今晚聊什么")) {
            screen.inputView.findViewById<View>(DranoLorApiConstants.inputTextId).performClick()
            ShadowLooper.idleMainLooper()
            val input = dialog("PublicLiveInputDialog")!!.requireDialog()
            input.findViewById<EditText>(DranoLorApiConstants.input_field).setText(line)
            input.findViewById<View>(DranoLorApiConstants.send_text).performClick()
            until { chatShows(chat, line) }
            Thread.sleep(1_100) // the next line is typed a second later (the bar takes no second press within a second)
        }
        server.socket().push("room", """{"msgType":"ROOM_CHAT","room_id":"301","chat":{"meta_type":"text","meta":{"content":"欢迎"},"member":{"id":"1004","nickname":"大鹏"}}}""")
        until { chatShows(chat, "欢迎") }
        // the line's row stands on the screen with a height, in the list, above the input bar
        val row = find(chat, "欢迎")!!
        val (rowTop, listTop, barTop) = listOf(row, chat.findViewById<View>(DranoLorApiConstants.messageListId), screen.inputView)
            .map { view -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        assertTrue(row.height > 0 && rowTop >= listTop && rowTop + row.height <= barTop)

        // a free seat: the member (female, as login saved her) takes the female guest's seat, then leaves it
        val seats = room()!!.mPublicLiveThreeMicContainer!!
        seats.findViewById<View>(R.id.imageView10).performClick()
        until { server.requests().any { it.path.endsWith("mic_apply") } && shown(seats, "小夏") }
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
        until { server.requests().count { it.path.endsWith("mic_apply") } == applies + 1 }

        // the top menu's 退出房间
        screen.topView.mBinding!!.topImageView15.performClick()
        ShadowLooper.idleMainLooper()
        dialog("PublicLiveTopMenuDialog")!!.requireDialog().findViewById<View>(DranoLorApiConstants.menu_item11).performClick()
        until { server.requests().count { it.path.endsWith("quit_room") } == 2 && room() == null }
        assertEquals(1, liveCount())
    }
}
