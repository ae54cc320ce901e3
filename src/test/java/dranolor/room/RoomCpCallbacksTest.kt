package dranolor.room

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.router.config.Router
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCPSweetMicContainer
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.opensource.svgaplayer.SVGADrawable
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
 * The CP sweet house's socket messages that reach the room screen's CP callbacks: its decoration, a CP
 * crystal to open, a free gift box, an interaction's effect, a CP match's reward and the three-mic task's count.
 */
@RunWith(RobolectricTestRunner::class)
// a sandbox of its own ("wss" instrumented too), so the socket singletons don't carry over
@Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
    instrumentedPackages = ["app.crash2", "com.core.log.loglib.service.xlog", "wss", "dranolor.room", "retrofit2", "roomcpcallbacks"])
@LazyApplication(LazyApplication.LazyLoad.ON)
class RoomCpCallbacksTest {

    // the app's crash handler, which its start installs for the whole JVM, would outlive this test's sandbox
    private var jvmHandler: Thread.UncaughtExceptionHandler? = null

    @Before
    fun keepTheJvmHandler() {
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    @After
    fun restoreTheJvmHandler() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
    }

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
            @Suppress("UNCHECKED_CAST") val adapter = view.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>
            (0 until (adapter?.itemCount ?: 0)).any { i -> adapter!!
                .createViewHolder(view, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView.let { shows(it, text) }
            }
        }
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun sweetHouseMessagesShowItsDecorationCrystalEffectRewardAndTask() {
        val server = ApiServer.start(ProgramStart.assets().resolve("server/documents.json"))
        var activity: FragmentActivity? = null
        try {
            val store = MMKV.mmkvWithID("daltavia_not_clear", MMKV.MULTI_PROCESS_MODE)
            store.putString("pre_host_mi", server.baseUrl())
            store.putString("pre_host_mi_wss", server.socket().url())
            ProgramStart.networkUp()
            RuntimeEnvironment.getApplication()
            StandIn.signIn("1001", "token")
            HomePresenter(object : HomeTabView {
                override fun addTabs(tabs: List<app.tab.config.TabConfig>) {}
                override fun updateTab(index: Int, tab: app.tab.config.TabConfig) {}
            }).initWssClient()
            assertTrue("socket started", until { WssClient.serviceStarted })
            Robolectric.buildService(WssService::class.java).create().get() // the service the client binds
            assertTrue("socket opened", server.socket().awaitEvent("open", 10_000))

            // the data file's room 301 as a CP sweet house (mode 50), open on its screen
            Router.initialize(RuntimeEnvironment.getApplication(), null)
            activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            NavigatorHolder.install(SingleContainerNavigator(android.R.id.content, activity.supportFragmentManager))
            val room = DranoLorRoom().apply { id = "301"; mode = 50 }
            DranoLorState.currentRoom = room
            val screen = PublicLiveFragment().apply { arguments = Bundle().apply { putString("room_id", "301"); putSerializable("room_info", room) } }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            fun push(json: String) = server.socket().push("room", json)

            // the house's decoration: its seats show the pair's relation and intimacy
            push("""{"msgType":"CP_SWEET_DECORATE","room_id":"301","room":{"id":"301","mode":50,
                "ext":{"sweet_house_info":{"relation_title":"挚爱","intimacy_score":520,"together_days":9}}}}""")
            assertTrue("the seats show the relation", until {
                val seats = screen.mModeSeatContainer
                seats is PublicLiveCPSweetMicContainer && shows(seats, "挚爱") && shows(seats, "520")
            })

            // a crystal to open: its button sends the gift to the pair's other member, and the gift shows in the chat
            push("""{"msgType":"CP_GIFT","room_id":"301","gift":{"id":12,"name":"爱心","pkg_gift_price":52,"count":1,"bind_member":{"id":"1004"}}}""")
            assertTrue("the crystal shows", until { screen.childFragmentManager.findFragmentByTag("PublicLiveCPGiftCountDownDialog")?.view != null })
            screen.childFragmentManager.findFragmentByTag("PublicLiveCPGiftCountDownDialog")!!.requireView().findViewById<View>(R.id.actionTextId).performClick()
            assertTrue("the stand-in takes the gift", server.awaitRequest("POST /member-asset/v1/send_gifts", 10_000))
            assertTrue("the gift shows in the chat", until { shows(screen.mBinding?.messageView, "爱心") })

            // a free gift box for the pair's other member opens its dialog
            push("""{"msgType":"GIFT_BOX","room_id":"301","receiver":{"id":"1004","nickname":"大鹏"},"gift":{"id":12,"name":"爱心"}}""")
            assertTrue("the gift box shows", until {
                shows(screen.childFragmentManager.findFragmentByTag("FindCpGiftBoxDialog")?.view, "向TA赠送一个礼物吧~")
            })

            // an interaction's effect plays on the room's effect view
            push("""{"msgType":"CP_HOUSE_INTERACT","room_id":"301","video_url":"${server.baseUrl()}uploads/icon.png"}""")
            assertTrue("the effect plays", until { screen.mBinding?.svgaImageView?.drawable is SVGADrawable })

            // a CP match's reward shows on the reward strip
            val reward = screen.mBinding!!.heartQuickRewardView
            push("""{"msgType":"CP_MATCH_REWARD","room_id":"301","reward_detail":{"red_envelope":1.5}}""")
            assertTrue("the reward shows", until { reward.visibility == View.VISIBLE && shows(reward, "1.5元提现红包") })

            // the three-mic task's count: the top bar's tip shows its stage (3, 5 and 10 members by default)
            push("""{"msgType":"THREE_MIC_TASK","room_id":"301","task_num":4}""")
            assertTrue("the task tip shows", until { shows(screen.mBinding?.topView, "2个萌新男用户加玩伴(1/2)") })
        } finally {
            activity?.let { a -> a.supportFragmentManager.fragments.forEach { a.supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() } }
            DranoLorState.currentRoom = null
            DranoLorState.micController = null
            server.stop()
        }
    }
}
