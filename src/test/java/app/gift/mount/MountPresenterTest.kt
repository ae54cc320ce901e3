/*
 * Tests MountPresenter's wear, take-off and buy calls with the network cut off. A
 * NetworkInterceptor added to RetrofitProvider records each outgoing request in seen and then
 * throws IOException, so every call fails. The tests read the request URL from seen and the
 * failure callbacks the presenter sends to a recording MountView. setUp swaps the server URL and
 * adds the interceptor before resetData. tearDown restores the URL and removes the interceptor by
 * reflection, because RetrofitProvider is a shared object that outlives each test.
 */
package app.gift.mount

import android.app.Application
import android.os.Looper
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.files.AppContext
import app.gift.GiftActionListener
import app.gift.MountView
import app.httpdns.HttpDnsManager
import app.network.client.BaseClient
import app.router.config.Router
import com.cydanix.core.common.data.gift.Gift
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
import java.io.IOException

/**
 * The mount page (SyviNexMountFragment) hands its wear button ("佩戴", click type 1) to onGiftSend and
 * its take-off button ("摘下", click type 2) to onGiftPreview: each must send its own action and
 * answer with its own result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MountPresenterTest {

    /**
     * Volatile because the interceptor may write it on another thread while the test thread reads
     * it.
     */
    @Volatile private var seen: Request? = null
    private var savedUrl = ""

    private val offline = object : NetworkInterceptor {
        // Throwing here fails the call before anything reaches a server, so each action ends in
        // its failure callback.
        override fun onRequest(request: Request): Request { seen = request; throw IOException("offline") }
        override fun onResponse(response: Response) = response
    }

    /**
     * Records the wear, take-off and failed-buy callbacks as text lines; the list, load-failed and
     * buy-success callbacks record nothing.
     */
    private class Results : MountView {
        val calls = mutableListOf<String>()
        override fun showMountList(list: List<Gift>?, isRefresh: Boolean) {}
        override fun showLoadFailed(isRefresh: Boolean) {}
        override fun buyMountSuccess(giftId: String?) {}
        override fun buyMountFailed(message: String?) { calls += "buy failed $message" }
        override fun syviNexSuccess(mount: Gift?, position: Int) { calls += "wear ok $position" }
        override fun syviNexFail(position: Int) { calls += "wear failed $position" }
        override fun takeOffSuccess(position: Int) { calls += "take off ok $position" }
        override fun takeOffFail(position: Int) { calls += "take off failed $position" }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        AppContext.init(app, StorageConfig())
        // The URL in use before the test is kept so tearDown can put it back.
        savedUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.server.serverUrl = "https://server.test.invalid/"
        RetrofitProvider.addNetworkInterceptor(offline)
        RetrofitProvider.resetData()
    }

    @After
    fun tearDown() {
        RetrofitProvider.resetData()
        HttpDnsManager.config.server.serverUrl = savedUrl
        // Reads BaseClient's private networkInterceptors field from RetrofitProvider, then that
        // holder's private decorators collection, and removes offline from it. Without this the
        // interceptor would stay on the shared provider and fail later requests. Renaming either
        // field breaks this step at run time.
        val holder = BaseClient::class.java.getDeclaredField("networkInterceptors").apply { isAccessible = true }.get(RetrofitProvider)
        (holder.javaClass.getDeclaredField("decorators").apply { isAccessible = true }.get(holder) as MutableCollection<*>).remove(offline)
    }

    /**
     * Builds a Gift whose mount carries the given mount_id, the id that the action URLs carry.
     */
    private fun mount(id: Int) = Gift().apply { mount = Gift.Mount().apply { mount_id = id } }

    /**
     * Idles the main looper every 10 ms until the view has any call or 10 seconds pass; it does
     * not fail on timeout, the assertions that follow do.
     */
    private fun await(view: Results) {
        val until = System.currentTimeMillis() + 10000
        while (view.calls.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
    }

    @Test
    fun wearButtonPutsTheMountOnAndTakeOffButtonTakesItOff() {
        val view = Results()
        val presenter: GiftActionListener = MountPresenter(view)

        // onGiftSend is the wear path: mount 5 at position 2 must request type=1 and report
        // failure at position 2.
        presenter.onGiftSend(mount(5), 2)
        await(view)
        assertEquals("https://server.test.invalid/member-asset/v1/mount/action?type=1&mount_id=5", seen!!.url.toString())
        assertEquals(listOf("wear failed 2"), view.calls)

        view.calls.clear()
        // onGiftPreview sends the take-off with type=0 for mount 6 and must report failure at
        // position 3.
        presenter.onGiftPreview(mount(6), 3)
        await(view)
        assertEquals("https://server.test.invalid/member-asset/v1/mount/action?type=0&mount_id=6", seen!!.url.toString())
        assertEquals(listOf("take off failed 3"), view.calls)
    }

    @Test
    fun buyingOfflineTellsTheBuyerItFailed() {
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val view = Results()
        MountPresenter(view).onGiftSelected(mount(7).apply { id = 7 })
        await(view)
        // substringBefore('?') drops the query, so only the buy endpoint is pinned, not its
        // parameters.
        assertEquals("https://server.test.invalid/member-asset/v1/mount/buy", seen!!.url.toString().substringBefore('?'))
        // When the request cannot reach the server, buyMountFailed must receive the fixed message
        // 购买失败.
        assertEquals(listOf("buy failed 购买失败"), view.calls)
    }
}
