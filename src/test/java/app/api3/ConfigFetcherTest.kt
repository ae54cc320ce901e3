/*
 * Checks which base URL ConfigFetcher.fetchAppConfig uses for each client type, without any
 * network traffic. setUp registers an interceptor that records the outgoing request and then
 * throws, so every fetch ends in the failure callback and the tests inspect the recorded request.
 * RetrofitProvider is a shared object, so tearDown resets its data and removes the interceptor
 * again; otherwise the interceptor would stay active for later tests.
 */
package app.api3

import android.app.Application
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.config8.MarketConfig
import app.httpdns.HttpDnsManager
import app.network.client.BaseClient
import network.interceptor.NetworkInterceptor
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigFetcherTest {

    /**
     * Holds the request the interceptor saw in this test's fetch, read after fetch has returned.
     */
    private var seen: Request? = null

    /** Records the request and fails it before any connection is made. */
    private val offline = object : NetworkInterceptor {
        // The exception's message "offline" is what reaches the callback as msg, as the first test
        // asserts.
        override fun onRequest(request: Request): Request { seen = request; throw IOException("offline") }
        override fun onResponse(response: Response) = response
    }

    @Before
    fun setUp() {
        AppGlobals.initialize(RuntimeEnvironment.getApplication())
        RetrofitProvider.addInterceptor(offline)
        RetrofitProvider.resetData()
    }

    @After
    fun tearDown() {
        RetrofitProvider.resetData()
        // The interceptor is removed by reflection from the decorators collection inside
        // BaseClient's private interceptors field; renaming either field makes teardown throw
        // NoSuchFieldException.
        val holder = BaseClient::class.java.getDeclaredField("interceptors").apply { isAccessible = true }.get(RetrofitProvider)
        (holder.javaClass.getDeclaredField("decorators").apply { isAccessible = true }.get(holder) as MutableCollection<*>).remove(offline)
    }

    /**
     * Turns the asynchronous callback into a return value. The callback counts the latch down, and
     * the latch is awaited for up to 10 seconds, so a callback that never fires fails assertTrue
     * instead of hanging the test.
     */
    private fun fetch(type: RetrofitProvider.ClientType): Triple<Boolean, String, Any?> {
        val latch = CountDownLatch(1)
        var result: Triple<Boolean, String, Any?>? = null
        ConfigFetcher.fetchAppConfig(type) { ok, msg, body -> result = Triple(ok, msg, body); latch.countDown() }
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return result!!
    }

    @Test
    fun httpDnsClientsReadStaticConfigFromTheMarketApiAndReportAFailedCall() {
        val (ok, msg, body) = fetch(RetrofitProvider.ClientType.BASIC_HTTP_DNS)
        val url = seen!!.url.toString()
        // trimEnd('/') lets the prefix match whether or not apiUrl ends with a slash.
        assertTrue(url, url.startsWith(MarketConfig.apiUrl.trimEnd('/')))
        assertTrue(url, url.endsWith("/members/v1/config/static"))
        assertEquals(false, ok)
        assertEquals("offline", msg)
        assertNull(body)
    }

    @Test
    fun otherClientsUseTheConfiguredServer() {
        val server = HttpDnsManager.config.server
        val saved = server.serverUrl
        // The URL only has to appear in the recorded request. The finally block restores the
        // shared server config even when fetch's assertion fails.
        server.serverUrl = "https://server.test.invalid/"
        try {
            fetch(RetrofitProvider.ClientType.BASIC)
        } finally {
            server.serverUrl = saved
        }
        // The assertion sits after the finally, so the config is restored first. The expected
        // value shows the path is joined to serverUrl's trailing slash without doubling it.
        assertEquals("https://server.test.invalid/members/v1/config/static", seen!!.url.toString())
    }
}
