package com.brimenia.live.api.ui

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import cn.com.elradex.member_detail.DetailFragment
import com.cydanix.MainActivity
import com.cydanix.start.ProgramStart
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.request
import com.daltavia.core.wss.service.WssService
import com.elradex.live.pub.PairVideoListFragment
import com.elradex.live.pub.dialog.PairMeetTipsDialog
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import wss.WssClient
import java.time.Duration
import java.util.concurrent.TimeUnit
import com.brimenia.live_api.R as CallR
import com.daltavia.core.uikit.R as UikitR

/**
 * The 1:1 call between two phones, from the logged-in start (member 1001): an invite sent from the
 * video pair-meet list reaches the call's screen once the invited member accepts, and a call that
 * another member makes pops up over the home, whose accept opens the call's screen. The other
 * member's phone is plain requests with that member's token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
    qualifiers = "w540dp-h1170dp",
    // a sandbox of its own, as the logged-in start's (its statics) and the socket's singletons need; each
    // test's own package below gives it a sandbox of its own too
    instrumentedPackages = ["app.crash2", "com.core.log.loglib.service.xlog", "javacrash", "retrofit2", "wss"]
)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LiveCallJobsTest {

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
            putString("current_member_info", """{"id":"1001","member_id":"1001","token":"token","nickname":"小夏","sex":1}""")
        }
        ProgramStart.networkUp()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        StandIn.until { WssClient.serviceStarted }
        socket = Robolectric.buildService(WssService::class.java).create() // the socket service the home binds
        assertTrue(server.socket().awaitEvent("open", 10_000))
    }

    @After
    fun stop() {
        socket.destroy()
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** A user presses the control: it is on the screen, with a size. */
    private fun press(view: View) {
        assertTrue(view.isShown && view.width > 0 && view.height > 0)
        view.performClick()
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun page() = NavigatorHolder.getCurrentFragment()

    /** The call's screen stands open with the peer's name. */
    private fun callScreenShows(peer: String) {
        StandIn.untilTimePasses { page() is LiveCallVideoFragment && page()!!.view?.findViewById<View>(CallR.id.rl_load_layout)?.visibility == View.GONE }
        val other = page()!!.requireView().findViewById<View>(CallR.id.live_call_other_view)
        assertEquals(View.VISIBLE, other.visibility)
        assertEquals(peer, other.findViewById<TextView>(CallR.id.bottomNickname).text.toString())
    }

    /** The video pair-meet list, as a member opens it, with its first-visit tips closed. */
    private fun pairMeetList(): View {
        Router.build("/live-1v1/pairVideoListFragment").navigate()
        StandIn.untilTimePasses { page() is PairVideoListFragment }
        val tips = fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<PairMeetTipsDialog>().firstOrNull()
        tips?.let { press(it.requireDialog().findViewById(com.elradex.live.pub.R.id.imageTipsType)) }
        return page()!!.requireView()
    }

    /** The match page that opened calls: the first call/match it sends (it sends one every 20 s). */
    private fun matchCalls(): com.google.gson.JsonObject {
        StandIn.untilTimePasses { page() is LiveCallMatchFragment }
        val sent = server.requests().count { it.path == "/live/v1/call/match" } // the other phone's, if any
        StandIn.untilTimePasses(Duration.ofSeconds(1)) { server.requests().count { it.path == "/live/v1/call/match" } > sent }
        return server.requests().last { it.path == "/live/v1/call/match" }.fields
    }

    /** From the video pair-meet list, 琳琳's card and her page's 邀请视频约会: the match page calls her. */
    private fun inviteLinLin() {
        val list = pairMeetList().findViewById<RecyclerView>(com.elradex.live.pub.R.id.recyclerView)
        StandIn.untilTimePasses { list.childCount > 0 && list.getChildAt(0).width > 0 }
        press(list.getChildAt(0)) // 琳琳's card
        StandIn.untilTimePasses(Duration.ofMillis(500)) { page() is DetailFragment }
        val invite = page()!!.requireView().findViewById<TextView>(cn.com.elradex.member_detail.R.id.buttonPairMeet)
        val loaded = page()!!.requireView().findViewById<View>(cn.com.elradex.member_detail.R.id.detail_info_view_sv)
        StandIn.untilTimePasses { invite.isShown && invite.width > 0 && loaded.isShown } // the call names the loaded member
        assertEquals("邀请视频约会", invite.text.toString())
        press(invite)
        val match = matchCalls()
        assertEquals(listOf("6", "2", "1003"), listOf("call_type", "mode", "target_id").map { match[it].asString })
    }

    @Test
    @Config(instrumentedPackages = ["com.cydanix.im"])
    fun anInviteFromThePairMeetListReachesTheCallScreenWhenAccepted() {
        inviteLinLin()
        server.request("token-1003", "live/v1/call/request", "target_id=1001&scene_id=0&invite_mode=6&match_type=0")
        callScreenShows("琳琳")
        assertTrue(server.requests().any { it.path == "/live/v1/call/enter" })
    }

    /** She accepts, enters and hangs up: the stand-in pushes the ended room to 1001, whose call's screen closes. */
    @Test
    @Config(instrumentedPackages = ["feature.call.live.api.core.stage"])
    fun aCallHungUpByThePeerClosesOnTheCallersScreen() {
        inviteLinLin()
        val room = server.request("token-1003", "live/v1/call/request", "target_id=1001&scene_id=0&invite_mode=6&match_type=0")["data"].asJsonObject
        callScreenShows("琳琳")
        val call = page()!!
        val ids = "room_id=${room["room_id"].asString}&live_id=${room["live_id"].asString}"
        server.request("token-1003", "live/v1/call/enter", ids)
        server.request("token-1003", "live/v1/call/hang_up", "$ids&target_id=1001")
        StandIn.untilTimePasses { page() !== call && !call.isAdded }
        assertTrue(page() !is LiveCallVideoFragment)
    }

    @Test
    @Config(instrumentedPackages = ["lib.live.pub"])
    fun aRefusedInviteLeavesTheMatchPage() {
        inviteLinLin()
        server.request("token-1003", "live/v1/call/request", "target_id=1001&scene_id=1&invite_mode=6&match_type=0")
        StandIn.untilTimePasses { page() !is LiveCallMatchFragment }
        val toast = ShadowToast.getLatestToast()
        assertEquals("对方已拒绝", texts(toast.view).joinToString("").ifEmpty { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    @Config(instrumentedPackages = ["com.match.call"])
    fun anIncomingCallPopsUpOverTheHomeAndItsAcceptOpensTheCall() {
        server.request("token-1002", "live/v1/call/match", "call_type=6&mode=2&target_id=1001&source=0&timeout=0")
        val call = activity.findViewById<ViewGroup>(cn.com.elradex.R.id.live_call_view)
        StandIn.untilTimePasses { call.isShown && call.height > 0 }
        assertEquals("他现在想和你视频聊天", call.findViewById<TextView>(UikitR.id.tv_live_call_des).text.toString())
        press(call.findViewById(UikitR.id.llayout_open))
        callScreenShows("阿远")
        assertEquals(View.GONE, call.visibility)
    }

    /** 去相遇 names no member: the stand-in pairs the caller with 阿远, who waits for a video call and accepts. */
    @Test
    @Config(instrumentedPackages = ["com.elradex.live.pub.decoration"])
    fun toMeetPairsTheCallerWithAWaitingMember() {
        server.request("token-1002", "live/v1/call/match", "call_type=6&mode=2&source=0&timeout=0")
        press(pairMeetList().findViewById(com.elradex.live.pub.R.id.buttonToMeet))
        assertTrue(!matchCalls().has("target_id"))
        server.request("token-1002", "live/v1/call/request", "target_id=1001&scene_id=0&invite_mode=6&match_type=0")
        callScreenShows("阿远")
    }
}
