package dranolor.room

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.router.config.Router
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.skill.view.PublicLiveSelfSkillBuffView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveShareScreenContainer
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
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
 * More room socket messages that reach the room screen's callbacks (RoomSocketCallbacksTest has the first ones): a knock
 * opens the room's knock list, the user's own skill buff, a member's room change, a pair's relation, a wedding's bless value,
 * the red-packet rain's countdown, the share-screen warning and the new owner's promotion banner show theirs; a KTV
 * room's encourage button takes a free use and reads them again on another's encouragement.
 */
@RunWith(RobolectricTestRunner::class)
// a sandbox of its own ("wss" instrumented too, and a config of its own), so the socket singletons don't carry over
@Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
    instrumentedPackages = ["app.crash2", "com.core.log.loglib.service.xlog", "wss", "dranolor.room", "retrofit2", "roomcallbacks2"])
@LazyApplication(LazyApplication.LazyLoad.ON)
class RoomSocketCallbacks2Test {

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

    private fun shows(view: View?, text: String): Boolean = when (view) {
        is TextView -> view.text.toString().contains(text)
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    private fun <T : View> find(view: View?, type: Class<T>, which: (T) -> Boolean = { true }): T? = when {
        type.isInstance(view) && which(type.cast(view)) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, which) }
        else -> null
    }

    @Test
    fun roomMessagesShowTheKnockListTheBuffTheRoomEntryAndTheShareScreenWarning() {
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

            // the data file's room 301 with the user in it, open on its screen
            Router.initialize(RuntimeEnvironment.getApplication(), null)
            activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            NavigatorHolder.install(SingleContainerNavigator(android.R.id.content, activity.supportFragmentManager))
            val room = DranoLorRoom().apply { id = "301"; mode = 20; member_list = arrayListOf(DranoLorMember().apply { id = "1001" }) }
            DranoLorState.currentRoom = room
            val screen = PublicLiveFragment().apply { arguments = Bundle().apply { putString("room_id", "301"); putSerializable("room_info", room) } }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            fun push(json: String) = server.socket().push("room", json)

            // a knock opens the room's knock list with the member at the door; letting the member in
            // takes the knock away, and the list, read again on the next knock, is empty
            push("""{"msgType":"KNOCK_DOOR","room_id":"301"}""")
            fun knocks() = screen.childFragmentManager.findFragmentByTag("PublicLiveQiaoqiaomenListDialog")?.view
            assertTrue("the knock list shows the member", until { shows(knocks(), "1人等待中") })
            val list = knocks()!!.findViewById<RecyclerView>(R.id.recycler_view)
            @Suppress("UNCHECKED_CAST") val rows = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            val row = rows.createViewHolder(list, rows.getItemViewType(0)).also { rows.bindViewHolder(it, 0) }.itemView
            assertTrue("the row names the member", shows(row, "琳琳"))
            row.findViewById<View>(R.id.secondary_button).performClick()
            assertTrue("the stand-in takes the answer", server.awaitRequest("POST /v1/room_intimate/knock_door_answer", 10_000))
            push("""{"msgType":"KNOCK_DOOR","room_id":"301"}""")
            assertTrue("the list read again is empty", until { shows(knocks(), "0人等待中") })

            // the user's own mute buff shows beside the chat with its countdown
            val deadline = System.currentTimeMillis() / 1000 + 600
            push("""{"msgType":"SKILL_BUFF","room_id":"301","member":{"id":"1001","user_buff":{"effect_id":3,"deadline_timestamp":$deadline}}}""")
            assertTrue("the buff shows", until {
                shows(find(screen.mBinding?.messageView, PublicLiveSelfSkillBuffView::class.java) { it.visibility == View.VISIBLE }, "禁言")
            })

            // a member's room change shows the room-list entry
            push("""{"msgType":"MEMBER_ROOM_CHANGE","room_id":"301","online_num":3}""")
            assertTrue("the room-list entry shows", until { screen.mBinding?.secondFamilyRoomListEnterView?.visibility == View.VISIBLE })

            // a new background goes behind the room
            push("""{"msgType":"ROOM_BACKGROUND","room_id":"301","room":{"id":"301","mode":20,"background_url":"${server.baseUrl()}uploads/cover.png"}}""")
            assertTrue("the background shows", until { screen.view?.background is BitmapDrawable })

            // a pair reaching a relation shows its small dialog with both members and the relation
            push("""{"msgType":"RELATION_REACH","room_id":"301","guanxuan_data":{"title":"成为挚友",
                "member":{"id":"1004","nickname":"大鹏"},"target":{"id":"1003","nickname":"琳琳"}}}""")
            fun reach() = screen.childFragmentManager.findFragmentByTag("ReachRelationSmallDialog")?.view
            assertTrue("the relation shows", until { shows(reach(), "成为挚友") && shows(reach(), "大鹏") && shows(reach(), "琳琳") })

            // a wedding's bless value shows on its strip
            push("""{"msgType":"WEDDING_BLESS","room_id":"301","gift_price":520}""")
            val bless = screen.mBinding!!.weddingBlessValueView
            assertTrue("the bless value shows", until { bless.visibility == View.VISIBLE && shows(bless, "520") })

            // the red-packet rain's countdown shows, and goes when the rain ends
            val rain = screen.mBinding!!.redPeldeTiaCountDownView
            push("""{"msgType":"RED_PACKET_RAIN_COUNTDOWN","room_id":"301","ty":"league","seconds":30,"red_packet_data":{"room_id":301}}""")
            assertTrue("the countdown shows", until { rain.visibility == View.VISIBLE })
            push("""{"msgType":"RED_PACKET_RAIN_END","room_id":"301","ty":"league","red_packet_data":{"room_id":301}}""")
            assertTrue("the countdown goes", until { rain.visibility == View.GONE })

            // the share-screen warning shows (without the anchor's switch link, the user not owning the room), then goes
            push("""{"msgType":"SHARE_SCREEN_WARNING","room_id":"301","ope":1}""")
            fun container() = find(screen.view, PublicLiveShareScreenContainer::class.java)
            fun warning() = container()?.takeIf { it.visibility == View.VISIBLE }?.findViewById<View>(R.id.shareScreenLayout)?.visibility
            assertTrue("the warning shows", until { warning() == View.VISIBLE })
            assertTrue("no switch link", container()?.findViewById<View>(R.id.shareScreenText)?.visibility == View.GONE)
            push("""{"msgType":"SHARE_SCREEN_WARNING","room_id":"301","ope":0}""")
            assertTrue("the warning goes", until { container()?.visibility == View.GONE && warning() == null })

            // the room handed to the user: the new owner's seats show the room's promotion banner
            push("""{"msgType":"ROOM_OWNER_CHANGE","room_id":"301","room":{"id":"301","mode":20,"member_list":[{"id":"1001","role":1}]}}""")
            val banner = screen.mPublicLiveThreeMicContainer!!.mBinding!!.constraintLayout2
            assertTrue("the promotion banner shows", until { banner.visibility == View.VISIBLE && shows(banner, "房间推广") })

            // the KTV room 311: its encourage button shows the user's free uses, and pressing it uses one;
            // another's encouragement reads them again
            activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
            val ktvRoom = DranoLorRoom().apply { id = "311"; mode = 30 }
            DranoLorState.currentRoom = ktvRoom
            val ktv = PublicLiveFragment().apply { arguments = Bundle().apply { putString("room_id", "311"); putSerializable("room_info", ktvRoom) } }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ktv).commitNow()
            val encourage = ktv.mBinding!!.ktvEncourageView
            assertTrue("the encourage button shows", until { encourage.visibility == View.VISIBLE && shows(encourage, "免费x3") })
            encourage.performClick()
            assertTrue("a free use is taken", until { shows(encourage, "免费x2") })
            fun reads() = server.requests().count { it.path == "/member-asset/v1/send_gifts_mock" && it.fields["ope"]?.asString == "0" }
            val before = reads()
            push("""{"msgType":"ENCOURAGE","room_id":"311","gift_name":"鼓励"}""")
            assertTrue("the free uses are read again", until { reads() > before && shows(encourage, "免费x2") })
        } finally {
            activity?.let { a -> a.supportFragmentManager.fragments.forEach { a.supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() } }
            DranoLorState.currentRoom = null
            DranoLorState.micController = null
            server.stop()
        }
    }
}
