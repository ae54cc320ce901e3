/*
 * End-to-end tests of the KTV song list inside a live room screen, against a local ApiServer
 * loaded from server/documents.json and its socket. Each test points the app's stored hosts at
 * that server, signs in a member and opens PublicLiveFragment for room 311 in a FragmentActivity.
 * It then finds views by their visible text through shown and waits on the main looper with
 * StandIn.untilTimePasses. Results are checked in the UI and on the server, through its recorded
 * requests and getOrderList. The finally blocks undo global state: the window-visibility property,
 * the fragments, DranoLorState.currentRoom, the server and the JVM's uncaught-exception handler.
 */
package com.fennevik.ktv

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.api.room.DranoLorApi
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.router.config.Router
import app.session.AuthSession
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.home.HomePresenter
import com.cydanix.home.HomeTabView
import com.cydanix.start.ProgramStart
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.daltavia.core.wss.service.WssService
import com.tencent.mmkv.MMKV
import im.zego.ktv.chorus.R
import im.zego.ktv.chorus.custom.SongListDialog
import navigation.impl.SingleContainerNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import server.ApiServer
import wss.WssClient

/** The KTV room's song list: its songs come from the song library, and a picked song is ordered into the room's list. */
@RunWith(RobolectricTestRunner::class)
// a sandbox of its own, as RoomSocketCallbacks2Test has, so the socket singletons don't carry over
@Config(qualifiers = "w540dp-h1170dp", shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
    instrumentedPackages = ["app.crash2", "com.core.log.loglib.service.xlog", "wss", "dranolor.room", "retrofit2", "ktvjobs"])
/**
 * With lazy loading, the Application is built at the first RuntimeEnvironment.getApplication()
 * call, which each test makes only after writing the hosts and calling networkUp.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
class KtvJobsTest {

    /**
     * Depth-first search for the first TextView whose text contains `text` and that isShown,
     * meaning it and all its ancestors are visible and attached. Children are searched in index
     * order, and a null view or any other leaf gives null. For example, "已点歌曲(1)" also matches a
     * label whose text is longer.
     */
    private fun shown(view: View?, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.isShown && it.text.toString().contains(text) }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * In room 311 阿杰, on a mic, presses the KTV panel's 点歌: the song list shows the library's tags and the first tag's
     * songs, and its 搜索 finds a singer's songs; 点歌 on 夏夜晚风 orders it, and it stands in 已点歌曲 and in the room's list.
     */
    @Test
    fun aSongPickedInTheSongListIsOrderedIntoTheRoomsList() {
        // Each test starts its own server and stops it in finally.
        val server = ApiServer.start(ProgramStart.assets().resolve("server/documents.json"))
        var activity: FragmentActivity? = null
        val thread = Thread.getDefaultUncaughtExceptionHandler() // the app's start installs its crash handler for the JVM
        try {
            // The local server's HTTP and socket URLs are written under pre_host_mi and
            // pre_host_mi_wss before networkUp and before the application is first fetched.
            val store = MMKV.mmkvWithID("daltavia_not_clear", MMKV.MULTI_PROCESS_MODE)
            store.putString("pre_host_mi", server.baseUrl())
            store.putString("pre_host_mi_wss", server.socket().url())
            ProgramStart.networkUp()
            RuntimeEnvironment.getApplication()
            StandIn.signIn("1006", "token-1006")
            AuthSession.store.saveMemberJson("""{"id":"1006","member_id":"1006","nickname":"阿杰"}""") // the member login keeps, whom the socket names
            // The tab view does nothing; the presenter is built only to call initWssClient, which
            // starts the socket client.
            HomePresenter(object : HomeTabView {
                override fun addTabs(tabs: List<app.tab.config.TabConfig>) {}
                override fun updateTab(index: Int, tab: app.tab.config.TabConfig) {}
            }).initWssClient()
            // The WssService is created only after the client reports that the service started,
            // and the server must then see an "open" socket event within 10,000 ms.
            StandIn.untilTimePasses { WssClient.serviceStarted }
            Robolectric.buildService(WssService::class.java).create().get() // the service the client binds
            assertTrue("socket opened", server.socket().awaitEvent("open", 10_000))
            // The router and the navigator are set up before the room screen is added, since the
            // screen's clicks open their pages through them.
            Router.initialize(RuntimeEnvironment.getApplication(), null)
            activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            NavigatorHolder.install(SingleContainerNavigator(android.R.id.content, activity.supportFragmentManager))
            // The joined room's info is used twice: as the global current room and as the screen's
            // "room_info" argument.
            val room = StandIn.api(DranoLorApi::class.java).joinRoom(DranoLorRoomBody().apply { room_id = 311 }).data()!!
            DranoLorState.currentRoom = room
            val screen = PublicLiveFragment().apply { arguments = Bundle().apply { putString("room_id", "311"); putSerializable("room_info", room) } }
            // commitNow makes screen.view exist before the search below polls it.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            System.setProperty("robolectric.areWindowsMarkedVisible", "true") // the dialogs' windows shown, as a phone shows them

            // the room's KTV panel shows 点歌 inside the window
            StandIn.untilTimePasses { shown(screen.view, "点歌") != null }
            val order = shown(screen.view, "点歌")!!
            // place[1] is the button's top in window coordinates; the check requires its bottom to
            // lie within the screen's height. For example, a top of 1100 and a height of 60 give
            // 1160, which is at most 1170.
            val place = IntArray(2).also { order.getLocationInWindow(it) }
            assertTrue("点歌 has a size in the window", order.width > 0 && order.height > 0 && place[1] + order.height <= screen.view!!.height)
            org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO) // the singer lets the app record
            order.performClick()
            // The KTV panel is a child fragment found by its tag; if the click did not add it,
            // `!!` fails the test.
            val panel = screen.childFragmentManager.findFragmentByTag("ktv_fragment_tag_v2")!!
            // Returns null until the dialog fragment with that tag exists and has a view, so the
            // waits can poll it.
            fun dialog(tag: String) = (panel.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view
            StandIn.untilTimePasses { shown(dialog("selectSong"), "夏夜晚风") != null }
            val list = dialog("selectSong")!!
            assertTrue("the library's tags", listOf("热歌", "经典", "情歌").all { shown(list, it) != null })
            assertTrue("a song of another copyright channel stays out", shown(list, "雨后的街") == null)
            // 搜索 finds a song by its singer
            list.findViewById<View>(R.id.tv_search).performClick()
            // The search opens as a plain Dialog, so it is taken as the latest dialog that
            // ShadowDialog saw.
            val search = ShadowDialog.getLatestDialog()
            // Sending IME_ACTION_SEARCH runs the search as the keyboard's search key would.
            search.findViewById<EditText>(R.id.et_search).apply { setText("阿远"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
            StandIn.untilTimePasses { shown(search.findViewById(R.id.mRecyclerView), "远方的山") != null }
            // The results must not include the other singer's 夏夜晚风.
            assertTrue("only the singer's song", shown(search.findViewById(R.id.mRecyclerView), "夏夜晚风") == null)
            search.findViewById<View>(R.id.cancelTv).performClick()
            var row = shown(list, "夏夜晚风")!!
            // Climbs from the matched title up through its parents until it reaches the view that
            // holds select_song, which is the song's row.
            while (row.findViewById<View>(R.id.select_song) == null) row = row.parent as View
            row.findViewById<View>(R.id.select_song).performClick()

            // The wait ensures the order request has reached the server before its fields are
            // read.
            StandIn.untilTimePasses { server.requests().any { it.path == "/live/v1/ktv/order_song" } }
            val ordered = server.lastRequest("POST /live/v1/ktv/order_song", 0)!!
            // Compares song_id and room_id as a single pair, so one assertion shows both values.
            assertEquals("ktv801" to "311", ordered.fields["song_id"].asString to ordered.fields["room_id"].asString)
            // The count in the tab title must rise to 1 after the order.
            StandIn.untilTimePasses { shown(list, "已点歌曲(1)") != null }
            list.findViewById<View>(R.id.wait_list).performClick()
            StandIn.untilTimePasses { shown(list.findViewById(R.id.wait_list_view), "夏夜晚风") != null }
            // The server's own order list is checked as well as the UI.
            val songs = StandIn.api(app.ktv.api.KtvService::class.java).getOrderList(311).data()!!.list!!
            assertEquals(listOf("ktv801"), songs.map { it.songId })
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible")
            // Removes every fragment so that none outlives the test; allowing state loss lets the
            // removal commit even if the activity has already saved its state.
            activity?.let { a -> a.supportFragmentManager.fragments.forEach { a.supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() } }
            DranoLorState.currentRoom = null
            server.stop()
            // Restores the handler saved before the app's start replaced it.
            Thread.setDefaultUncaughtExceptionHandler(thread)
        }
    }

    /** The room's owner 琳琳 presses 取消 on the song 阿杰 ordered, in 已点歌曲: it leaves the room's list. */
    @Test
    fun theOwnersCancelTakesAQueuedSongOffTheRoomsList() {
        // Same setup as the first test, but without starting the socket client.
        val server = ApiServer.start(ProgramStart.assets().resolve("server/documents.json"))
        var activity: FragmentActivity? = null
        val thread = Thread.getDefaultUncaughtExceptionHandler()
        try {
            val store = MMKV.mmkvWithID("daltavia_not_clear", MMKV.MULTI_PROCESS_MODE)
            store.putString("pre_host_mi", server.baseUrl())
            store.putString("pre_host_mi_wss", server.socket().url())
            ProgramStart.networkUp()
            RuntimeEnvironment.getApplication()
            StandIn.signIn("1003", "token-1003")
            AuthSession.store.saveMemberJson("""{"id":"1003","member_id":"1003","nickname":"琳琳"}""")
            // The song is ordered on the server with member 1006's token before the screen opens,
            // so 琳琳, signed in as 1003, finds another member's song already queued.
            with(StandIn) { server.request("token-1006", "live/v1/ktv/order_song", "room_id=311&song_id=ktv801&lrc_token=t") }
            Router.initialize(RuntimeEnvironment.getApplication(), null)
            activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            NavigatorHolder.install(SingleContainerNavigator(android.R.id.content, activity.supportFragmentManager))
            val room = StandIn.api(DranoLorApi::class.java).joinRoom(DranoLorRoomBody().apply { room_id = 311 }).data()!!
            DranoLorState.currentRoom = room
            val screen = PublicLiveFragment().apply { arguments = Bundle().apply { putString("room_id", "311"); putSerializable("room_info", room) } }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            System.setProperty("robolectric.areWindowsMarkedVisible", "true")
            StandIn.untilTimePasses { shown(screen.view, "点歌") != null }
            org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
            shown(screen.view, "点歌")!!.performClick()
            val panel = screen.childFragmentManager.findFragmentByTag("ktv_fragment_tag_v2")!!
            // The list is taken only once the selectSong dialog has a view, so requireView cannot
            // fail.
            StandIn.untilTimePasses { (panel.childFragmentManager.findFragmentByTag("selectSong") as? DialogFragment)?.view != null }
            val list = (panel.childFragmentManager.findFragmentByTag("selectSong") as DialogFragment).requireView()
            // The wait_list tab shows the queued songs, each row with its own cancel button.
            list.findViewById<View>(R.id.wait_list).performClick()
            StandIn.untilTimePasses { shown(list.findViewById(R.id.wait_list_view), "夏夜晚风") != null }
            var row = shown(list.findViewById(R.id.wait_list_view), "夏夜晚风")!!
            // Climbs from the song title to the row that holds cancel_song.
            while (row.findViewById<View>(R.id.cancel_song) == null) row = row.parent as View
            assertTrue("取消 shows", row.findViewById<View>(R.id.cancel_song).isShown)
            // Reads the server's queue afresh on every call.
            fun queued() = StandIn.api(app.ktv.api.KtvService::class.java).getOrderList(311).data()!!.list!!.map { it.songId }
            row.findViewById<View>(R.id.cancel_song).performClick()
            // Waits until the queue changes from the single song, then requires it to be empty
            // rather than merely different.
            StandIn.untilTimePasses { queued() != listOf("ktv801") }
            assertEquals(emptyList<String>(), queued())
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible")
            activity?.let { a -> a.supportFragmentManager.fragments.forEach { a.supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() } }
            DranoLorState.currentRoom = null
            server.stop()
            Thread.setDefaultUncaughtExceptionHandler(thread)
        }
    }
}
