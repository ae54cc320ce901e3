package dranolor.room

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.router.config.Router
import android.os.Bundle
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.start.StandIn
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.pk.view.PKPublicLiveFamilyNineMicContainer
import com.cydanix.dress_up_mall.dialog.BuyMountDialog
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import org.robolectric.shadows.ShadowToast
import com.cydanix.home.HomePresenter
import com.cydanix.home.HomeTabView
import com.cydanix.start.ProgramStart
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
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
 * The room's socket messages that reach the room screen's callbacks: each kind that the socket side
 * pushes into the open room shows its dialog or view (an invitation to a seat, a PK, a mount offer, a red envelope, a follow).
 */
@RunWith(RobolectricTestRunner::class)
// a sandbox of its own ("wss" instrumented too), so the socket singletons don't carry over
@Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
    instrumentedPackages = ["app.crash2", "com.core.log.loglib.service.xlog", "wss", "dranolor.room", "retrofit2", "roomcallbacks"])
@LazyApplication(LazyApplication.LazyLoad.ON)
class RoomSocketCallbacksTest {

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

    /** Whether a row of the chat list, made and bound by its adapter, shows the text. */
    private fun chatShows(view: View?, text: String): Boolean = when (view) {
        is RecyclerView -> {
            @Suppress("UNCHECKED_CAST") val adapter = view.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>
            (0 until (adapter?.itemCount ?: 0)).any { i -> adapter!!
                .createViewHolder(view, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView.let { shows(it, text) }
            }
        }
        is ViewGroup -> (0 until view.childCount).any { chatShows(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun roomMessagesShowTheirDialogsAndViews() {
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

            // the data file's room 301, open on its screen (the route's dialogs show over it)
            Router.initialize(RuntimeEnvironment.getApplication(), null)
            activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            NavigatorHolder.install(SingleContainerNavigator(android.R.id.content, activity.supportFragmentManager))
            val room = DranoLorRoom().apply { id = "301"; mode = 20; member_list = arrayListOf(DranoLorMember().apply { id = "1001"; role = 1 }) }
            DranoLorState.currentRoom = room
            val screen = PublicLiveFragment().apply { arguments = Bundle().apply { putString("room_id", "301"); putSerializable("room_info", room) } }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            fun push(json: String) = server.socket().push("room", json)
            fun dialog(tag: String) = screen.childFragmentManager.findFragmentByTag(tag)?.view
            fun toasts(text: String) = until { shows(ShadowToast.getLatestToast()?.view, text) }

            // a PK invitation to the room's owner: 接受 answers it; another room's refusal shows as a toast
            push("""{"msgType":"PK_INVITE","room_id":"301","id":"77","member":{"id":"1008","nickname":"子墨"}}""")
            assertTrue("the PK invitation shows", until { shows(dialog("PKInviteDialog"), "子墨邀请你PK") })
            dialog("PKInviteDialog")!!.findViewById<View>(R.id.dialog_second_button).performClick()
            assertTrue("the stand-in takes the answer", server.awaitRequest("POST /live/v1/family/pk_invite_ope", 10_000))
            push("""{"msgType":"PK_INVITE_REFUSE","room_id":"301","toast":"部落大厅拒绝了你的PK邀请"}""")
            assertTrue("the refusal shows", toasts("部落大厅拒绝了你的PK邀请"))

            // an invitation to seat 2: accepting it takes the seat, and the room's seats show the user there
            push("""{"msgType":"MIC_INVITE","room_id":"301","member":{"id":"1004","nickname":"大鹏","mic_num":2}}""")
            assertTrue("the invitation shows", until { screen.childFragmentManager.findFragmentByTag("DranoLorInviteMicDialog")?.view != null })
            screen.childFragmentManager.findFragmentByTag("DranoLorInviteMicDialog")!!.requireView().findViewById<View>(R.id.confirmButton).performClick()
            assertTrue("the stand-in takes the answer", server.awaitRequest("POST /v1/room_intimate/mic_invite_handle", 10_000))
            assertTrue("the room, read again, seats the user on seat 2", until { DranoLorState.currentRoom?.mic_areas?.any { it.mic_num == 2 && it.uid == "1001" } == true })

            // a PK of the room (mode 20, no PK seats of its own): its start puts the PK seats in, they show both rooms' scores; its end takes them away
            push("""{"msgType":"PK_STATE","room_id":"301","room":{"id":"301","mode":20,"show_type":12,"title_theme":"我方",
                "ext":{"pk_progress_info":{"scores":0}},"pk_room":{"id":"302","title_theme":"对方","ext":{"pk_progress_info":{"scores":0}}}}}""")
            assertTrue("the PK seats show", until { screen.mModeSeatContainer.let { it is PKPublicLiveFamilyNineMicContainer && shows(it, "对方:0") } })
            push("""{"msgType":"PK_PROGRESS","room_id":"301","room":{"id":"301","mode":20,"show_type":12,"title_theme":"我方","member_list":[{"id":"1001","role":1}],
                "ext":{"pk_progress_info":{"scores":30}},"pk_room":{"id":"302","title_theme":"对方","ext":{"pk_progress_info":{"scores":10}}}}}""")
            assertTrue("the PK seats show the scores", until {
                val seats = screen.mModeSeatContainer
                seats is PKPublicLiveFamilyNineMicContainer && shows(seats, "我方:30") && shows(seats, "对方:10")
            })
            // its added time shows on the PK seats; the other room's request to end it is agreed to
            push("""{"msgType":"PK_ADD_TIME","room_id":"301","seconds":300}""")
            assertTrue("the added time shows", until { shows(screen.mModeSeatContainer, "+5mins") })
            push("""{"msgType":"PK_END_REQUEST","room_id":"301","id":"77","member":{"id":"1008","nickname":"子墨"}}""")
            assertTrue("the end request shows", until { shows(dialog("PKEndRequestDialog"), "子墨请求结束PK") })
            dialog("PKEndRequestDialog")!!.findViewById<View>(R.id.dialog_second_button).performClick()
            assertTrue("the stand-in takes the answer", server.awaitRequest("POST /live/v1/family/pk_end_response", 10_000))
            push("""{"msgType":"PK_END","room_id":"301","room":{"id":"301","mode":20,"show_type":0,"title_theme":"我方"}}""")
            assertTrue("the PK ends", until { screen.mModeSeatContainer == null && !shows(screen.view, "我方:30") })
            push("""{"msgType":"PK_END_REPLY","room_id":"301","ope":1,"toast":"部落大厅同意结束PK"}""")
            assertTrue("the reply shows", toasts("部落大厅同意结束PK"))

            // an invitation to sing: joining takes the seat the inviter offers
            push("""{"msgType":"KTV_INVITE","room_id":"301","member":{"id":"1003","nickname":"琳琳","mic_num":3}}""")
            assertTrue("the invitation to sing shows", until { shows(dialog("KTVInviteDialog"), "琳琳") })
            dialog("KTVInviteDialog")!!.findViewById<View>(R.id.tv_join).performClick()
            assertTrue("the room, read again, seats the user on seat 3", until { DranoLorState.currentRoom?.mic_areas?.any { it.mic_num == 3 && it.uid == "1001" } == true })

            // an invitation to become playmates: agreeing opens the playmate dialog on the inviter
            push("""{"msgType":"PLAYMATE_INVITE","room_id":"301","member":{"id":"1003","nickname":"琳琳"}}""")
            assertTrue("the playmate invitation shows", until { shows(dialog("DranoLorInviteAddPlaymateCenterDialog"), "琳琳") })
            dialog("DranoLorInviteAddPlaymateCenterDialog")!!.findViewById<View>(R.id.dialog_second_button).performClick()
            assertTrue("the playmate dialog shows", until { activity.supportFragmentManager.fragments.any { it is PublicLiveAddPlaymateDialog } })

            // an invitation into another room: refusing it answers it
            push("""{"msgType":"JOIN_ROOM_INVITE","room_id":"301","room":{"id":"305"},"member":{"id":"1004","nickname":"大鹏"}}""")
            assertTrue("the room invitation shows", until { shows(dialog("InviteJoinRoomDialog"), "大鹏邀请你进入房间") })
            dialog("InviteJoinRoomDialog")!!.findViewById<View>(R.id.dialog_first_button).performClick()
            assertTrue("the stand-in takes the answer", server.awaitRequest("POST /v1/room_intimate/invite_join_reply", 10_000))

            // a member asks to join the family: the answer goes to the stand-in
            push("""{"msgType":"GROUP_INVITE","room_id":"301","ty":"join","member":{"id":"1002","nickname":"阿远"}}""")
            assertTrue("the request to join shows", until { shows(dialog("InviteOrJoinGroupDialog"), "阿远申请加入") })
            dialog("InviteOrJoinGroupDialog")!!.findViewById<View>(R.id.dialog_second_button).performClick()
            assertTrue("the stand-in takes the answer", server.awaitRequest("PUT /member-asset/v1/groups/join", 10_000))

            // a mount offer opens the mount's buy dialog with its price
            push("""{"msgType":"BUY_MOUNT","room_id":"301","buy_mount":{"id":5,"name":"云车","price":100,"cost_type":1,"valid_day":7}}""")
            assertTrue("the buy dialog shows the price", until {
                val dialog = activity.supportFragmentManager.fragments.firstOrNull { it is BuyMountDialog }
                shows(dialog?.view, "购买坐骑(100小猪券)")
            })

            // the red envelope's tip shows, with a size, only when a red envelope arrives; its end takes it away
            val envelope = screen.mBinding!!.redEnvelopeView
            assertTrue("no tip before a red envelope", !envelope.isShown)
            push("""{"msgType":"RED_ENVELOPE","room_id":"301"}""")
            assertTrue("the red envelope shows", until { envelope.isShown && envelope.width > 0 && envelope.height > 0 })
            push("""{"msgType":"RED_ENVELOPE_END","room_id":"301"}""")
            assertTrue("the red envelope goes", until { envelope.visibility == View.GONE })

            // a follow shows as the chat's follow line
            push("""{"msgType":"FOLLOW","room_id":"301","ope":3,"member":{"id":"1004","nickname":"大鹏"}}""")
            assertTrue("the follow line shows", until { chatShows(screen.mBinding?.messageView, "回关了你") })
        } finally {
            activity?.let { a -> a.supportFragmentManager.fragments.forEach { a.supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() } }
            DranoLorState.currentRoom = null
            DranoLorState.micController = null
            server.stop()
        }
    }
}
