/*
 * Drives DranoLorRepository calls through the app's shared RetrofitProvider with every request
 * failing. It checks the request that was sent and that each callback reports not ok exactly once.
 * A NetworkInterceptor records the request and throws IOException before any connection is made.
 * setUp points HttpDnsManager's server URL at a test host, adds the interceptor and resets the
 * provider; tearDown resets it, restores the URL and removes the interceptor again. Each test
 * idles the main looper in a loop, for up to ten seconds, until its callbacks arrive.
 */
package app.invite

import android.app.Application
import android.os.Looper
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.files.AppContext
import app.httpdns.HttpDnsManager
import app.network.client.BaseClient
import network.interceptor.NetworkInterceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.config.StorageConfig
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DranoLorRepositoryTest {

    /**
     * Volatile because the interceptor writes it on the thread that runs the call, while the test
     * thread reads it.
     */
    @Volatile private var seen: Request? = null
    /**
     * Holds the global server URL saved in setUp, which tearDown writes back.
     */
    private var savedUrl = ""

    /** The full client's dispatch hook: records the request and fails it before any connection is made. */
    private val offline = object : NetworkInterceptor {
        // Throws for every request, so each repository call in this class takes its failure path.
        override fun onRequest(request: Request): Request { seen = request; throw IOException("offline") }
        override fun onResponse(response: Response) = response
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        AppContext.init(app, StorageConfig())
        savedUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.server.serverUrl = "https://server.test.invalid/"
        RetrofitProvider.addNetworkInterceptor(offline)
        RetrofitProvider.resetData()
    }

    @After
    fun tearDown() {
        RetrofitProvider.resetData()
        HttpDnsManager.config.server.serverUrl = savedUrl
        // The interceptor list is a private field of BaseClient on the RetrofitProvider object.
        // Its decorators collection is reached by reflection to take out the interceptor added in
        // setUp.
        val holder = BaseClient::class.java.getDeclaredField("networkInterceptors").apply { isAccessible = true }.get(RetrofitProvider)
        (holder.javaClass.getDeclaredField("decorators").apply { isAccessible = true }.get(holder) as MutableCollection<*>).remove(offline)
    }

    @Test
    fun micLockIsPostedForTheSeatAndAFailedCallReportsNotOk() {
        var result: Pair<Boolean, Any?>? = null
        // The arguments room r1, type 1 and seat 3 appear as room_id, n_type and mic_num in the
        // form checked below.
        DranoLorRepository().lockMic("r1", 1, 3) { ok, data -> result = ok to data }

        val until = System.currentTimeMillis() + 10000
        while (result == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // The full URL is the test host followed by the endpoint path.
        assertEquals("https://server.test.invalid/v1/room_intimate/mic_lock", seen!!.url.toString())
        assertEquals("room_id=r1&n_type=1&mic_num=3", Buffer().also { seen!!.body!!.writeTo(it) }.readUtf8())
        assertEquals(false, result!!.first)
    }

    @Test
    fun aFailedRoomExitReportsNotOkOnce() {
        val results = mutableListOf<Boolean>()
        DranoLorRepository().exitChatRoom("r1", "back") { ok, _ -> results += ok }

        val until = System.currentTimeMillis() + 10000
        while (results.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // After the first callback, another 200 ms and one more idle give any second callback time
        // to arrive, so a duplicate report would show up as a second entry.
        Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), results)
    }

    @Test
    fun aFailedLeagueJoinOrSayHiReportsNotOkOnce() {
        val results = mutableListOf<String>()
        // Both calls start before the wait, so their callbacks may arrive in either order. Sorting
        // the results keeps the assert independent of that order.
        DranoLorRepository().fetchRoomOwnerState(true, "t1") { ok, _ -> results += "join $ok" }
        DranoLorRepository().sayHi(1) { ok, _ -> results += "hi $ok" }

        val until = System.currentTimeMillis() + 10000
        // Waits for two results, one from each call.
        while (results.size < 2 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("hi false", "join false"), results.sorted())
    }
}
