/*
 * Robolectric tests that drive the square module's routed pages against an ApiServer started from
 * the app's server data file. Each test points the HTTP DNS config at that server, signs in member
 * 1001, puts into RetrofitProvider's private map a Retrofit service whose callbacks run on the
 * main looper, opens the page by its route and attaches it to a bare FragmentActivity. It then
 * pumps the main looper until the page's list has loaded, clicks, and reads the server's last
 * matching request. Every finally block restores the sign-in, the server, the server URL and the
 * provider's data, because these are shared static state that the next test would otherwise
 * inherit.
 */
package com.briderix.square_peoplesearch

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import com.briderix.square_peoplesearch.create_room.fragment.CreateAudioRoomFragment
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.StandIn
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import converter.gson.GsonConverterFactory as ApiConverterFactory
import lib.square.interest.model.SquareApi
import lib.square.people.room.model.CreateRoomApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.ApiServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
// ImageLoader logs through xlog, whose native library the test's JVM can't load: Robolectric turns
// System.loadLibrary into nothing in the packages it instruments.
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class SquareRoutesTest {

    /**
     * Hands the service's results to the main thread, as Retrofit does on a phone (under Robolectric
     * it would use OkHttp's thread, where the pages may not touch their views).
     */
    private fun <T> onMainThread(server: ApiServer, api: Class<T>) {
        // Robolectric runs tasks posted here only when the test idles the main looper, which is
        // why idleUntil pumps it between checks.
        val main = Handler(Looper.getMainLooper())
        // Retrofit asks the converter factories in the order they were added, so the project's own
        // converter gets the first chance at each type and Gson's takes the rest.
        val service = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(ApiConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(RetrofitProvider.getOkHttpClient()).callbackExecutor { main.post(it) }
            .build().create(api)
        // The cast is unchecked because reflection returns Any, and writing into the map only
        // works if RetrofitProvider keeps a mutable map in a private field named "services".
        @Suppress("UNCHECKED_CAST")
        val services = RetrofitProvider::class.java.getDeclaredField("services").apply { isAccessible = true }
            .get(RetrofitProvider) as MutableMap<String, Any>
        // The key joins the API interface's class name and the default client type's name; the
        // pages' calls reach this entry only if RetrofitProvider looks services up by that same
        // key.
        services[api.name + HttpDnsManager.config.defaultClientType.name] = service as Any
    }

    /**
     * Polls for up to 10 s of wall time, running the main looper's pending tasks and sleeping 20
     * ms between checks, because responses come back on OkHttp's thread and only reach the page
     * once their posted callback runs on main.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The condition is checked once more after the loop, so a condition met right at the
        // deadline still passes and a timeout fails here, not at some later assertion.
        assertTrue(done())
    }

    /** The pay dialogs' and the chat link's "/create_room/CreateAudioRoomFragment": pick an interest, name the room, create. */
    @Test
    fun createRoomSendsTheNameAndThePickedInterests() {
        // The path resolves against the test's working directory, so the run must start from the
        // module that holds src/main/assets.
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        val appServerUrl = HttpDnsManager.config.server.serverUrl
        try {
            HttpDnsManager.config.server.serverUrl = server.baseUrl()
            StandIn.signIn("1001", "token")
            onMainThread(server, CreateRoomApi::class.java)
            val page = open("/create_room/CreateAudioRoomFragment").page as CreateAudioRoomFragment
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

            val root = page.requireView()
            // The view is looked up again on each call, so the wait sees the adapter as it is at
            // that moment; the adapter stays null until the page sets it, and then the ?: 0 keeps
            // the count at zero.
            val interests = { root.findViewById<RecyclerView>(R.id.recyclerView) }
            idleUntil { (interests()?.adapter?.itemCount ?: 0) > 0 }
            val list = interests()!!
            // Robolectric does no layout pass on its own, so the list is measured and laid out at
            // 1000 by 1000 px to bind holders; without this, findViewHolderForAdapterPosition(0)
            // returns null and the !! throws.
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            root.findViewById<android.widget.EditText>(R.id.editText).setText("My room")
            val create = root.findViewById<android.view.View>(R.id.buttonCreate)
            // The enabled state is checked before the click, so a click that a disabled button
            // ignores fails here instead of as a missing request.
            assertTrue(create.isEnabled)
            create.performClick()

            // Waits up to 10 000 ms for the server to record the POST; if none arrives, the !!
            // fails the test.
            val sent = server.lastRequest("POST /square/v1/room/create", 10_000)!!.fields
            assertEquals("My room", sent["name"].asString)
            assertEquals("5", sent["tag_ids"].asJsonArray[0].asString) // the data file's first interest of its first type
        } finally {
            StandIn.signIn(null, null)
            server.stop()
            HttpDnsManager.config.server.serverUrl = appServerUrl
            RetrofitProvider.resetData()
        }
    }

    /** The create-room page's interests: a load-more past the last page ends its loading, and asks for no more. */
    @Test
    fun createRoomInterestsLoadMorePastTheLastPageEnds() {
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        val appServerUrl = HttpDnsManager.config.server.serverUrl
        try {
            HttpDnsManager.config.server.serverUrl = server.baseUrl()
            StandIn.signIn("1001", "token")
            onMainThread(server, CreateRoomApi::class.java)
            val page = open("/create_room/CreateAudioRoomFragment").page as CreateAudioRoomFragment
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

            val root = page.requireView()
            idleUntil { (root.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
            val interests = root.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            // The first call starts a load-more; the wait then lets the empty second page come
            // back and the layout return to RefreshState.None, and the second call returning false
            // shows that no further load is started.
            assertTrue(interests.autoLoadMore()) // the data file holds one page: the second comes back empty
            idleUntil { interests.state == RefreshState.None }
            assertFalse(interests.autoLoadMore())
        } finally {
            StandIn.signIn(null, null)
            server.stop()
            HttpDnsManager.config.server.serverUrl = appServerUrl
            RetrofitProvider.resetData()
        }
    }

    /** The profile's and the home card's interest tags open "/square/label_persons": its members, and "add this interest". */
    @Test
    fun labelPageListsTheTagsMembersAndAddsTheTag() {
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        val appServerUrl = HttpDnsManager.config.server.serverUrl
        try {
            HttpDnsManager.config.server.serverUrl = server.baseUrl()
            StandIn.signIn("1001", "token")
            onMainThread(server, SquareApi::class.java)
            // The arguments go in as name-to-value pairs, with the tag's URL left empty.
            val page = open("/square/label_persons", "tagId" to "5", "TagName" to "chess", "TagUrl" to "").page as SquareLabelForPersonFragment
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

            val root = page.requireView()
            // Waits for exactly two rows, the member count the data file gives for tag 5, so a
            // list that stops short or doubles its rows times out.
            idleUntil { (root.findViewById<RecyclerView>(R.id.interest_list_rv).adapter?.itemCount ?: 0) == 2 }
            // idleFor moves Robolectric's clock forward rather than sleeping, so the guard sees a
            // second pass without a real wait.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the button's double-tap guard
            root.findViewById<android.view.View>(R.id.tv_add_tag).performClick()
            // The POST leaves on OkHttp's thread, so it can be awaited before the main looper
            // runs; its response is posted to main, and tv_has_tag turns visible only once
            // idleUntil pumps the looper.
            val sent = server.lastRequest("POST /square/v1/interest/add", 10_000)!!.fields
            idleUntil { root.findViewById<android.view.View>(R.id.tv_has_tag).visibility == android.view.View.VISIBLE }
            // Unlike the create-room test, which reads tag_ids as a string, this one reads an int;
            // Gson's asInt accepts a JSON number or a numeric string alike.
            assertEquals(5, sent["tag_ids"].asJsonArray[0].asInt)
        } finally {
            StandIn.signIn(null, null)
            server.stop()
            HttpDnsManager.config.server.serverUrl = appServerUrl
            RetrofitProvider.resetData()
        }
    }
}
