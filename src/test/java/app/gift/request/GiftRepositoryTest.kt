/*
 * Drives GiftRepository.sendGift through the app's shared RetrofitProvider and checks both the
 * request it sends and how a failed call reaches its callback. A NetworkInterceptor records each
 * request and throws before any connection is made, and HttpDnsManager's server URL is pointed at
 * a test host. setUp adds that interceptor and then resets the provider's data. tearDown resets
 * the data again, restores the saved URL and takes the interceptor back out by reflection, so
 * later tests run without it.
 */
package app.gift.request

import android.app.Application
import android.os.Looper
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.files.AppContext
import app.httpdns.HttpDnsManager
import app.network.client.BaseClient
import com.cydanix.core.common.data.gift.GiftSend
import com.daltavia.business.gift.view.panel.bean.GiftSendBean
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
class GiftRepositoryTest {

    /**
     * Volatile because the interceptor writes it on the thread that runs the call, while the test
     * thread reads it.
     */
    @Volatile private var seen: Request? = null
    /**
     * Holds the global server URL from before the test, so tearDown can put it back for other
     * tests.
     */
    private var savedUrl = ""

    /** The full client's dispatch hook: records the request and fails it before any connection is made. */
    private val offline = object : NetworkInterceptor {
        // Throwing IOException here fails the call with the message "offline", which the test then
        // expects as the callback's message.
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
        // networkInterceptors is a private field of BaseClient read off RetrofitProvider, and its
        // decorators collection holds the interceptor added in setUp.
        val holder = BaseClient::class.java.getDeclaredField("networkInterceptors").apply { isAccessible = true }.get(RetrofitProvider)
        (holder.javaClass.getDeclaredField("decorators").apply { isAccessible = true }.get(holder) as MutableCollection<*>).remove(offline)
    }

    @Test
    fun giftIsSentAsTheSendGiftsFormAndAFailedCallReachesTheCallerAsNotOk() {
        var result: List<Any?>? = null
        GiftRepository.sendGift(
            GiftSendBean(gift_id = 7, package_gift_id = 3, count = 2, scene_type = "live", scene_id = "r1",
                category = "normal", target_id = "u1", uuid = "uuid-1")
        ) { ok, code, msg, data: GiftSend? -> result = listOf(ok, code, msg, data) }

        // The loop idles the paused main looper so that any callback posted there runs, polling
        // until result is set or ten seconds pass.
        val until = System.currentTimeMillis() + 10000
        while (result == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertEquals("https://server.test.invalid/member-asset/v1/send_gifts", seen!!.url.toString())
        // Expected form: package_gift_id goes out as package_item_id and count as gift_count. A
        // sku_type field is also added with a value the bean was never given.
        assertEquals(
            "gift_id=7&package_item_id=3&gift_count=2&scene_type=live&scene_id=r1&category=normal&target_id=u1&sku_type=rose&uuid=uuid-1",
            Buffer().also { seen!!.body!!.writeTo(it) }.readUtf8()
        )
        // The failure reaches the caller as ok false, a null code, the exception's message and
        // null data.
        assertEquals(listOf(false, null, "offline", null), result)
    }
}
