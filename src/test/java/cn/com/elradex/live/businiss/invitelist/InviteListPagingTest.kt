/*
 * Checks which page number the invite lists request on load-more and on refresh, without any
 * network. setUp points the server URL at an invalid host and adds an interceptor that records
 * each outgoing request and then fails it. The test then reads the page query parameter off the
 * recorded request. pageAskedFor shows a fragment, sets its presenter's page counter by
 * reflection, triggers the refresh layout and polls until a request is seen. tearDown restores the
 * URL and removes the interceptor by reflection.
 */
package cn.com.elradex.live.businiss.invitelist

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.files.AppContext
import app.httpdns.HttpDnsManager
import app.network.client.BaseClient
import app.router.config.Router
import cn.com.elradex.live.businiss.R
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout
import network.interceptor.NetworkInterceptor
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.config.StorageConfig
import java.io.IOException

/** Load-more asks the server for the next page; pull-to-refresh starts again from page 1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InviteListPagingTest {

    /**
     * Volatile because the request may be recorded on another thread while the test polls on the
     * main thread.
     */
    @Volatile private var seen: Request? = null
    private var savedUrl = ""

    private val offline = object : NetworkInterceptor {
        // Records the request and then throws IOException, so no call leaves the process and the
        // presenter sees a failure.
        override fun onRequest(request: Request): Request { seen = request; throw IOException("offline") }
        override fun onResponse(response: Response) = response
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        AppContext.init(app, StorageConfig())
        Router.initialize(app, null)
        // Saved so tearDown can restore the shared config for later tests.
        savedUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.server.serverUrl = "https://server.test.invalid/"
        RetrofitProvider.addNetworkInterceptor(offline)
        RetrofitProvider.resetData()
    }

    @After
    fun tearDown() {
        RetrofitProvider.resetData()
        HttpDnsManager.config.server.serverUrl = savedUrl
        // Reads BaseClient's private networkInterceptors holder and removes offline from its
        // decorators collection. Otherwise the failing interceptor stays on the shared
        // RetrofitProvider.
        val holder = BaseClient::class.java.getDeclaredField("networkInterceptors").apply { isAccessible = true }.get(RetrofitProvider)
        (holder.javaClass.getDeclaredField("decorators").apply { isAccessible = true }.get(holder) as MutableCollection<*>).remove(offline)
    }

    /** Shows the list with three pages already loaded, pulls it, and returns the page asked for. */
    private fun pageAskedFor(fragment: Fragment, pageField: String, pull: (RefreshLayout) -> Unit): String? {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val presenter = fragment.javaClass.getDeclaredField("presenter").apply { isAccessible = true }.get(fragment)
        // Sets the named counter to 4, so load-more must ask for page 4 and refresh for page 1.
        WaitInviteListPresenter::class.java.getDeclaredField(pageField).apply { isAccessible = true }.setInt(presenter, 4)
        // Cleared after the fragment is shown, so any request made while the fragment starts
        // doesn't count as the answer.
        seen = null
        pull(fragment.requireView().findViewById(R.id.refreshView))
        // Polls for up to 10 seconds, idling the main looper between short sleeps so posted
        // main-thread work can run. On timeout, seen stays null and the method returns null.
        val until = System.currentTimeMillis() + 10000
        while (seen == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // queryParameter gives null if the request has no page parameter.
        return seen?.url?.queryParameter("page")
    }

    /**
     * Each fragment gets its own presenter built with two nulls, attached before the fragment is
     * shown.
     */
    private fun apply() = InviteItemApplyListFragment().apply { attach(WaitInviteListPresenter(null, null), null) }
    private fun online() = InviteItemOnlineListFragment().apply { attach(WaitInviteListPresenter(null, null), null) }

    @Test
    fun applyListLoadMoreAsksForTheNextPageAndRefreshForTheFirst() {
        // The apply list is driven through the counter named onlinePage, and the online list below
        // through applyPage.
        assertEquals("4", pageAskedFor(apply(), "onlinePage") { it.onLoadMore(it) })
        assertEquals("1", pageAskedFor(apply(), "onlinePage") { it.onRefresh(it) })
    }

    @Test
    fun onlineListLoadMoreAsksForTheNextPageAndRefreshForTheFirst() {
        assertEquals("4", pageAskedFor(online(), "applyPage") { it.onLoadMore(it) })
        assertEquals("1", pageAskedFor(online(), "applyPage") { it.onRefresh(it) })
    }
}
