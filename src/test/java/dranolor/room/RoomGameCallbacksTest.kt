package dranolor.room

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.router.config.Router
import com.cydanix.core.common.data.live.GameMatchExtras
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.gamematch.GMMatchingDialog
import com.cydanix.dranolor.dranolor_api.gamematch.adapter.GmSettlementAdapter
import com.cydanix.dranolor.dranolor_api.gamematch.bean.GmMemberScore
import com.cydanix.dranolor.dranolor_api.gamematch.bean.GmSettlementResult
import com.cydanix.dranolor.dranolor_api.gamematch.dialog.GmSettlementDialog
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCpPkView
import com.cydanix.home.HomePresenter
import com.cydanix.home.HomeTabView
import com.cydanix.start.ProgramStart
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.daltavia.core.wss.service.WssService
import com.tencent.mmkv.MMKV
import navigation.impl.SingleContainerNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import server.ApiServer
import wss.WssClient
import java.util.concurrent.TimeUnit

/**
 * The game room's socket messages that reach the room screen's game and PK callbacks: a family game
 * PK's scores, the game match's players, the game's settlement and a CP PK show their bar or dialog.
 */
@RunWith(RobolectricTestRunner::class)
// a sandbox of its own ("wss" instrumented too), so the socket singletons don't carry over
@Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
    instrumentedPackages = ["app.crash2", "com.core.log.loglib.service.xlog", "wss", "dranolor.room", "retrofit2", "roomgamecallbacks"])
/**
 * With lazy loading the application is built only on its first use; the hosts are stored and the
 * network brought up before RuntimeEnvironment.getApplication() is called.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class RoomGameCallbacksTest {

    // the app's crash handler, which its start installs for the whole JVM, would outlive this test's sandbox
    private var jvmHandler: Thread.UncaughtExceptionHandler? = null

    @Before
    fun keepTheJvmHandler() {
        // This is read before the app's start can replace it, so that the After step puts the
        // JVM's own handler back.
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    @After
    fun restoreTheJvmHandler() {
        // If there was no handler before the test, null is set again, which removes the app's
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
    }

    /**
     * This polls up to 200 times. Each round moves the main looper 300 ms forward, checks the
     * condition, then sleeps 50 ms of real time so the server and socket threads can run. A
     * timeout costs about 10 s of sleeping. It returns false instead of throwing, so each
     * assertTrue keeps its own message.
     */
    private fun until(done: () -> Boolean): Boolean {
        repeat(200) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** Whether the view, or a row its lists' adapters make and bind, shows the text. */
    private fun shows(view: View?, text: String): Boolean = when (view) {
        is TextView -> view.text.toString().contains(text)
        is RecyclerView -> {
            // A star-typed adapter can't take createViewHolder and bindViewHolder, hence the cast.
            // A null adapter gives an empty range, so `adapter!!` never runs on null.
            @Suppress("UNCHECKED_CAST") val adapter = view.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>
            (0 until (adapter?.itemCount ?: 0)).any { i -> adapter!!
                .createViewHolder(view, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView.let { shows(it, text) }
            }
        }
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * This searches depth-first and returns the first CP PK view, or null if the tree has none or
     * the view is null.
     */
    private fun cpPkBar(view: View?): PublicLiveCpPkView? = when (view) {
        is PublicLiveCpPkView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cpPkBar(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun gameRoomMessagesShowThePkBarsTheMatchAndTheSettlement() {
        // The server must be stopped in the finally block, even if a step before the room opens
        // fails.
        val server = ApiServer.start(ProgramStart.assets().resolve("server/documents.json"))
        var activity: FragmentActivity? = null
        try {
            val store = MMKV.mmkvWithID("daltavia_not_clear", MMKV.MULTI_PROCESS_MODE)
            store.putString("pre_host_mi", server.baseUrl())
            store.putString("pre_host_mi_wss", server.socket().url())
            ProgramStart.networkUp()
            RuntimeEnvironment.getApplication()
            // User 1001 is the "我" in the messages below, and is the one seated on the match and
            // settlement rows.
            StandIn.signIn("1001", "token")
            // The tab view is empty; the presenter is built only to start the socket client.
            HomePresenter(object : HomeTabView {
                override fun addTabs(tabs: List<app.tab.config.TabConfig>) {}
                override fun updateTab(index: Int, tab: app.tab.config.TabConfig) {}
            }).initWssClient()
            // The order here is needed: the client starts, then the service it binds is created,
            // then the test waits for the server to see the socket open.
            assertTrue("socket started", until { WssClient.serviceStarted })
            Robolectric.buildService(WssService::class.java).create().get() // the service the client binds
            assertTrue("socket opened", server.socket().awaitEvent("open", 10_000))

            // the data file's game room 302, entered as the room list enters it: its sud game loads
            Router.initialize(RuntimeEnvironment.getApplication(), null)
            var configured = false
            // The refresh is asynchronous; its callback sets the flag, and the room is entered
            // only after the refresh has run.
            ConfigManager.moduleConfigHolder.refresh { configured = true } // sud games switched on
            assertTrue("config", until { configured })
            activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // The navigator is installed so that entering the room places its fragment in the
            // activity's content view.
            NavigatorHolder.install(SingleContainerNavigator(android.R.id.content, activity.supportFragmentManager))
            StandIn.enterRoom(302)
            assertTrue("the room opens", until { NavigatorHolder.getCurrentFragment() is PublicLiveFragment })
            val screen = NavigatorHolder.getCurrentFragment() as PublicLiveFragment
            // The game overlay is created after the room fragment is, so this is a separate wait.
            assertTrue("the game loads", until { screen.mGameOverlayView != null })
            // Every message goes to the "room" channel of the server's socket.
            fun push(json: String) = server.socket().push("room", json)

            // a family game PK: the game's PK bar shows both families' scores
            push("""{"msgType":"GAME_PK_PROGRESS","room_id":"302","room":{"id":"302","mode":20,"show_type":14,"title_theme":"我方",
                "ext":{"pk_progress_info":{"scores":30}},"pk_room":{"id":"301","title_theme":"对方","ext":{"pk_progress_info":{"scores":10}}}}}""")
            // Each team's title_theme is joined to its score. Here "我方" with 30 gives "我方:30", and
            // the pk_room's "对方" with 10 gives "对方:10".
            assertTrue("the PK bar shows the scores", until {
                val overlay = screen.mGameOverlayView as View
                shows(overlay, "我方:30") && shows(overlay, "对方:10")
            })

            // the game match, opened as the game list opens it: a player who joins takes a seat; the match's success closes it
            Router.buildRoute("/game/match/dialog").addParameter("game_match_extras", GameMatchExtras().apply { game_name = "飞行棋" }).build()
            // This is null once the dialog has been removed, which the close check below relies
            // on.
            fun matching() = activity.supportFragmentManager.fragments.firstOrNull { it is GMMatchingDialog }
            assertTrue("the matching shows", until { matching()?.view != null })
            push("""{"msgType":"GAME_MATCH_CHANGE","room_id":"302","room":{"id":"302","mode":20,"member_list":[{"id":"1001","nickname":"我"},{"id":"1009","nickname":"小新"}]}}""")
            // 小新 is the second entry of the pushed member_list; 我 was already there.
            assertTrue("the joined player takes a seat", until { shows(matching()?.view, "小新") })
            push("""{"msgType":"GAME_MATCH_SUCCESS","room_id":"302"}""")
            assertTrue("the matching closes", until { matching() == null })

            // the game's end: the settlement shows each player's score
            push("""{"msgType":"GAME_SETTLE","room_id":"302","game_settle":{"room_id":302,"user_result":[
                {"id":"1001","nickname":"我","rank":1,"score":90,"is_win":2},{"id":"1004","nickname":"大鹏","rank":2,"score":40,"is_win":1}]}}""")
            // The settlement is looked up by its tag in the room screen's child fragments. Its
            // second row's score of 40 reads "游戏分数：40", with a full-width colon.
            assertTrue("the settlement shows the scores", until {
                shows(screen.childFragmentManager.findFragmentByTag("GmSettlementDialog")?.view, "游戏分数：40")
            })

            // a CP PK: its bar shows both pairs while it runs, and goes at its end
            val end = System.currentTimeMillis() / 1000 + 60
            // end_timestamp is 60 s from now, so the PK is still running when the bar is checked.
            // pk_stage 2 carries both pairs' members.
            push("""{"msgType":"CP_PK_PROGRESS","room_id":"302","room":{"id":"302","mode":20,"ext":{"cp_pk_progress_info":{"pk_stage":2,
                "cp_pk_value_1":30,"cp_pk_value_2":10,"end_timestamp":$end,"cp_info_1":[{"id":"1001","nickname":"我"},{"id":"1004","nickname":"大鹏"}],
                "cp_info_2":[{"id":"1005","nickname":"小美"},{"id":"1006","nickname":"阿强"}]}}}}""")
            assertTrue("the CP PK bar shows both pairs", until {
                val bar = cpPkBar(screen.mBinding?.root)
                bar?.visibility == View.VISIBLE && shows(bar, "大鹏") && shows(bar, "阿强")
            })
            // A message with pk_stage 4 and no values or pairs has to hide the bar.
            push("""{"msgType":"CP_PK_PROGRESS","room_id":"302","room":{"id":"302","mode":20,"ext":{"cp_pk_progress_info":{"pk_stage":4}}}}""")
            assertTrue("the CP PK bar goes", until { cpPkBar(screen.mBinding?.root)?.visibility == View.GONE })
        } finally {
            // commitNowAllowingStateLoss removes the fragments even after the activity's state is
            // saved. activity stays null if setup failed, and then nothing is removed.
            activity?.let { a -> a.supportFragmentManager.fragments.forEach { a.supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() } }
            // These fields are shared room state, so they are reset to null for the next test.
            DranoLorState.currentRoom = null
            DranoLorState.micController = null
            server.stop()
        }
    }

    /** The game's settlement offers +关注 on the other player's row, and none on one's own. */
    @Test
    fun theSettlementOffersToFollowTheOtherPlayer() {
        // No server is started here. The sign-in alone makes id 1001 the user's own row.
        StandIn.signIn("1001", "token")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        try {
            val result = GmSettlementResult().apply {
                user_result = listOf(GmMemberScore().apply { id = "1001"; nickname = "我"; rank = 1; score = 90 },
                    GmMemberScore().apply { id = "1004"; nickname = "大鹏"; rank = 2; score = 40 })
            }
            // The data is bound before show, so the dialog's list has both rows when its view is
            // created.
            GmSettlementDialog().apply { bindData(result) }.show(activity.supportFragmentManager, "GmSettlementDialog")
            // Running the looper lets the dialog's show transaction create its view and binding.
            ShadowLooper.idleMainLooper()
            val list = (activity.supportFragmentManager.findFragmentByTag("GmSettlementDialog") as GmSettlementDialog).mBinding!!.recyclerView
            val adapter = list.adapter as GmSettlementAdapter
            // This makes a holder of view type 0 for any position and binds position i into it,
            // giving that row's follow button.
            fun follow(i: Int) = (adapter.createViewHolder(list, 0) as GmSettlementAdapter.ItemHolder).also { adapter.bindViewHolder(it, i) }.binding.tvFollow
            // Row 1 is 1004, another player, so it offers to follow.
            assertEquals(View.VISIBLE, follow(1).visibility)
            assertEquals("+关注", follow(1).text.toString())
            // Row 0 is the signed-in 1001, whose follow button is hidden.
            assertEquals(View.GONE, follow(0).visibility)
        } finally {
            // The dialog is removed the same way as in the first test.
            activity.supportFragmentManager.fragments.forEach { activity.supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
        }
    }
}
