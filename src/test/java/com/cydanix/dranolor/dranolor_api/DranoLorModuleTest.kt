/*
 * Opens routes and checks the request each route triggers, without a network. setUp initialises
 * the app globals and points the server URL at an unresolvable host. It then installs `offline`,
 * which records each request and fails it before any connection is made. Each test opens a route
 * and polls `seen` for a request path, then reads its query. tearDown restores the URL and takes
 * `offline` out of the provider's interceptor collection by reflection.
 */
package com.cydanix.dranolor.dranolor_api

import android.app.Application
import android.os.Looper
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.httpdns.HttpDnsManager
import app.network.client.BaseClient
import com.daltavia.core.router.apt.modules.PartRouteOpener
import network.interceptor.NetworkInterceptor
import okhttp3.Request
import okhttp3.Response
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
import app.files.AppContext
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DranoLorModuleTest {

    /** Every request made; an earlier test's retries may still come through. */
    private val seen = java.util.concurrent.CopyOnWriteArrayList<Request>()
    /**
     * Holds the URL from before setUp's override; tearDown writes it back.
     */
    private var savedUrl = ""

    /** The full client's dispatch hook: records the request and fails it before any connection is made. */
    private val offline = object : NetworkInterceptor {
        // The request is recorded before the throw, so awaitRequest still finds it although the
        // call fails.
        override fun onRequest(request: Request): Request { seen += request; throw IOException("offline") }
        override fun onResponse(response: Response) = response
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        AppContext.init(app, StorageConfig())
        savedUrl = HttpDnsManager.config.server.serverUrl
        // The .invalid top-level domain is reserved and never resolves.
        HttpDnsManager.config.server.serverUrl = "https://server.test.invalid/"
        RetrofitProvider.addNetworkInterceptor(offline)
        RetrofitProvider.resetData()
    }

    @After
    fun tearDown() {
        RetrofitProvider.resetData()
        HttpDnsManager.config.server.serverUrl = savedUrl
        // This reaches the private `decorators` collection, because the interceptor was only
        // added. Removing `offline` keeps it from staying on the shared provider for later tests
        // in the same JVM.
        val holder = BaseClient::class.java.getDeclaredField("networkInterceptors").apply { isAccessible = true }.get(RetrofitProvider)
        (holder.javaClass.getDeclaredField("decorators").apply { isAccessible = true }.get(holder) as MutableCollection<*>).remove(offline)
    }

    /**
     * Polls for up to 10 seconds, idling the main looper so posted work can send its request. If
     * no request has that exact encoded path by then, `first` throws.
     */
    private fun awaitRequest(path: String): Request {
        val until = System.currentTimeMillis() + 10_000
        while (seen.none { it.url.encodedPath == path } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        return seen.first { it.url.encodedPath == path }
    }

    @Test
    fun friendLiveRouteAsksForTheIntimateRoomOfTheMemberItNames() {
        PartRouteOpener.open("/join/friend_live", "id" to "123")
        val url = awaitRequest("/v1/room_intimate/room_info").url
        // `target_ids[]` must hold exactly one value, the route's "123".
        assertEquals(listOf("123"), url.queryParameterValues("target_ids[]"))
    }

    @Test
    fun matchByTypeRouteMatchesARoomOfTheGivenMode() {
        PartRouteOpener.open("/match/room/by_type", "room_mode" to 24, "enter_type" to "from_Trystcp")
        val url = awaitRequest("/v1/match/room/match").url
        // The route's int room_mode 24 must reach the query as the string "24".
        assertEquals("24", url.queryParameter("mode"))
    }
}
