package com.cydanix.dranolor.dranolor_api

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.MainActivity
import com.cydanix.dranolor.dranolor_api.pk.ui.PKCreateFragment
import com.cydanix.dranolor.dranolor_api.pk.ui.PKSelectRoomListFragment
import com.cydanix.dranolor.dranolor_api.pk.view.PKPublicLiveFamilyNineMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveWhiteRoomFamilyNineMicContainer
import com.cydanix.feature.echo.echo_api.ui.TogetherPlaySearchFragment
import com.cydanix.start.ProgramStart
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn.memberSocket
import com.cydanix.start.StandIn.request
import com.daltavia.core.wss.service.WssService
import com.tencent.mmkv.MMKV
import org.junit.After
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
import java.util.concurrent.TimeUnit
import com.cydanix.feature.echo.echo_api.R as EchoR

/**
 * A PK between rooms from the logged-in start of room 304's owner (琳琳, member 1003): the room's more menu
 * offers the PK (a nine-seat room's owner), whose page picks 星光家族 and starts it; the family's owner (大鹏, member
 * 1004, on the other socket) accepts it, and the PK's seats, scores and end show in the room and reach the other room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], qualifiers = "w540dp-h1170dp",
    // a sandbox of its own (the logged-in start's statics and the socket's singletons)
    instrumentedPackages = ["app.crash2", "com.core.log.loglib.service.xlog", "javacrash", "retrofit2", "wss", "dranolor.room", "roompk"]
)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RoomPkJobsTest {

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
            putString("pre_local_user_token", "token-1003")
            putString("pre_local_user_id", "1003")
            putString("mi_api_token_1003", "token-1003")
            putString("current_member_info", """{"id":"1003","member_id":"1003","token":"token-1003","nickname":"琳琳","sex":1}""")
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

    /** Shown with a size, and wholly in the room's window. */
    private fun inWindow(view: View?) = view != null && view.isShown && view.width > 0 && view.height > 0 &&
        IntArray(2).also { view.getLocationInWindow(it) }.let { it[0] >= 0 && it[1] >= 0 &&
            it[0] + view.width <= room()!!.requireView().width && it[1] + view.height <= room()!!.requireView().height }

    private fun x(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[0]

    private fun room() = NavigatorHolder.getCurrentFragment() as? PublicLiveFragment

    private fun page() = NavigatorHolder.getCurrentFragment()!!.requireView()

    @Test
    fun aPkStartedInTheRoomIsAcceptedAndItsScoresAndEndShowInBothRooms() {
        val other = server.memberSocket("1004")
        assertTrue(server.socket().awaitEvent("open", 10_000))
        // the rooms tab's search finds room 304, whose result enters it
        activity.findViewById<View>(EchoR.id.filterImage).performClick()
        until { NavigatorHolder.getCurrentFragment() is TogetherPlaySearchFragment }
        val search = page()
        search.findViewById<EditText>(EchoR.id.searchInput).apply { setText("304") }
            .dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        until { shown(search.findViewById(EchoR.id.resultList), "九麦交友") }
        generateSequence(find(search.findViewById(EchoR.id.resultList), "九麦交友")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        until { room()?.view != null }

        // the input bar's more menu offers the PK to the room's owner: its page picks 星光家族 and starts it
        room()!!.mBinding!!.inputView.findViewById<View>(R.id.moreView).performClick()
        until { (room()!!.childFragmentManager.findFragmentByTag("PublicLiveBottomMoreDialog") as DialogFragment?)?.view != null }
        (room()!!.childFragmentManager.findFragmentByTag("PublicLiveBottomMoreDialog") as DialogFragment).requireView()
            .findViewById<View>(R.id.seventhOption).apply { assertTrue(isShown) }.performClick()
        until { NavigatorHolder.getCurrentFragment() is PKCreateFragment }
        val create = page()
        create.findViewById<View>(R.id.pk_second_image).performClick()
        until { NavigatorHolder.getCurrentFragment() is PKSelectRoomListFragment && shown(page(), "星光家族") }
        generateSequence(find(page(), "星光家族")) { it.parent as? View }.first { it.findViewById<View>(DranoLorApiConstants.family_select_button) != null }
            .findViewById<View>(DranoLorApiConstants.family_select_button).performClick()
        until { NavigatorHolder.getCurrentFragment() is PKCreateFragment && shown(create, "星光家族") }
        create.findViewById<View>(R.id.pk_fourth_text).performClick() // 开始PK
        until { room()?.view != null }

        // the family's owner, on a seat of his room, is invited, and accepts: the PK's seats show both rooms at 0, and reach the other room
        server.request("token-1004", "v1/room_intimate/join_room", "room_id=401")
        server.request("token-1004", "v1/room_intimate/mic_apply", "room_id=401&mic_num=1")
        until { other.any { it.contains("\"PK_INVITE\"") } }
        val invite = Regex("\"id\":\"?(\\w+)").find(other.first { it.contains("\"PK_INVITE\"") }.substringAfter("\"room_id\""))!!.groupValues[1]
        server.request("token-1004", "live/v1/family/pk_invite_ope", "invite_id=$invite&ope=1")
        fun seats() = room()!!.mModeSeatContainer
        until { seats() is PKPublicLiveFamilyNineMicContainer && shown(seats() as View, "九麦交友:0") && shown(seats() as View, "星光家族:0") }
        // the scores stand in the window, with a size
        val score = find(seats() as View, "星光家族:0")!!
        assertTrue(score.height > 0 && IntArray(2).also { score.getLocationInWindow(it) }[1] + score.height <= room()!!.requireView().height)
        until { other.any { it.contains("\"PK_STATE\"") && it.contains("\"room_id\":\"401\"") } }
        // both sides' nine seats stand side by side in the window, with the members on them (阿杰 here, 大鹏 there)
        val pk = seats() as PKPublicLiveFamilyNineMicContainer
        val own = listOf(R.id.item0, R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7, R.id.item8).map { pk.findViewById<View>(it) }
        val theirs = listOf(R.id.item0_other, R.id.item1_other, R.id.item2_other, R.id.item3_other, R.id.item4_other,
            R.id.item5_other, R.id.item6_other, R.id.item7_other, R.id.item8_other).map { pk.findViewById<View>(it) }
        (own + theirs + find(pk, "阿杰") + find(pk, "大鹏")).forEach { assertTrue(inWindow(it)) }
        assertTrue(own.all { x(it) < x(theirs[0]) })
        // a gift sent in the other room adds to its score in both rooms
        server.request("token-1004", "member-asset/v1/send_gifts", "gift_id=12&gift_count=1&scene_id=401&target_id=1005")
        until { shown(seats() as View, "星光家族:52") }
        until { other.any { it.contains("\"PK_PROGRESS\"") && it.contains("\"scores\":52") } }
        // the owner's 结束PK asks the other owner to end it
        (seats() as View).findViewById<View>(R.id.tv_stop_pk).apply { assertTrue(inWindow(this)) }.performClick()
        until { other.any { it.contains("\"PK_END_REQUEST\"") && it.contains("\"room_id\":\"401\"") && it.contains("琳琳") } }
        // the other owner asks to end it; 同意 ends it, and the room's own seats come back in both rooms
        server.request("token-1004", "live/v1/family/pk_end_request", "room_id=401")
        until { (room()!!.childFragmentManager.findFragmentByTag("PKEndRequestDialog") as DialogFragment?)?.view?.let { shown(it, "大鹏请求结束PK") } == true }
        (room()!!.childFragmentManager.findFragmentByTag("PKEndRequestDialog") as DialogFragment).requireView()
            .findViewById<View>(R.id.dialog_second_button).performClick()
        until { seats() is PublicLiveWhiteRoomFamilyNineMicContainer }
        until { other.any { it.contains("\"PK_END\"") && it.contains("\"room_id\":\"401\"") } }
    }
}
