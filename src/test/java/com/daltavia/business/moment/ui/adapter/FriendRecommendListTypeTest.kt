/*
 * Runs a tap on the recommend list's title from end to end. A FriendRecommendListType item is
 * bound to an inflated row. The tap sends POST /members/v1/cfg/user_define to a local ApiServer.
 * The registered moment list fragment must then remove the member-list item from its page and keep
 * the plain moment. The test changes global network state: the server URL, an extra interceptor
 * and reset Retrofit data. The finally block restores each of these and stops the server, because
 * these singletons outlive the test.
 */
package com.daltavia.business.moment.ui.adapter

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.event.bus.EventBusProxy
import app.httpdns.HttpDnsManager
import app.network.client.BaseClient
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.R
import com.daltavia.business.moment.databinding.MomentListFriendRecomendBinding
import com.daltavia.business.moment.ui.fragment.NewZenraRioMomentListFragment
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import network.interceptor.NetworkInterceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [com.cydanix.start.ShadowMMKV::class])
class FriendRecommendListTypeTest {

    /** The server stand-in stores JSON bodies only; the setting call's form body gets a success answer here. */
    private val accepted = object : NetworkInterceptor {
        override fun onRequest(request: Request) = request
        // Every response, whatever the server returned, is rewritten to HTTP 200 with code 0 and
        // an empty data object.
        override fun onResponse(response: Response) = response.newBuilder().code(200)
            .body("{\"code\":0,\"data\":{}}".toResponseBody()).build()
    }

    /**
     * Closing second-degree recommendations from the recommend list's title posts the setting's
     * changed event once the server accepts it, and the close-friend moment list drops the list.
     */
    @Test
    fun closingRecommendationsFromTheListTitleRemovesTheRecommendList() {
        val context = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(context)
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        // Keeps the previous URL so the finally block can restore it for other tests.
        val serverUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.addNetworkInterceptor(accepted)
        // Called after the URL and interceptor changes, and called again in finally once they are
        // undone.
        RetrofitProvider.resetData()
        val list = NewZenraRioMomentListFragment()
        val page = UiKitRecyclerViewPage(RecyclerView(context), LinearLayoutManager(context), null)
        val moment = "moment"
        // The page starts with two items, a member list and the string moment; after the close
        // only the string may remain.
        page.adapter!!.addItems(listOf(listOf(Member()), moment), false)
        list.setPage(page)
        EventBusProxy.register(list) // the list registers itself in onCreate
        try {
            val item = FriendRecommendListType(context, arrayListOf<BaseBean>(Member()), list, true)
            // getItemViewType returns the layout id that is inflated here for the row.
            val view = LayoutInflater.from(context).inflate(item.getItemViewType(), FrameLayout(context), false)
            item.onBindView(object : RecyclerView.ViewHolder(view) {}, 0)
            MomentListFriendRecomendBinding.bind(view).titleText!!.performClick()
            // Waits up to 10 s for the server to receive the setting call before looking at the
            // list.
            assertTrue(server.awaitRequest("POST /members/v1/cfg/user_define", 10_000))
            val end = System.currentTimeMillis() + 10_000
            // Drains the main looper every 20 ms for up to 10 s until the page holds one item; the
            // assertion after the loop fails if that never happens.
            while (page.adapter!!.getDataItems().size != 1 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(listOf<Any>(moment), page.adapter!!.getDataItems())
        } finally {
            EventBusProxy.unregister(list)
            HttpDnsManager.config.server.serverUrl = serverUrl
            // Removes accepted through reflection. BaseClient's networkInterceptors field on
            // RetrofitProvider holds an object whose decorators collection contains the
            // interceptor. Leaving it there would rewrite responses in later tests.
            val holder = BaseClient::class.java.getDeclaredField("networkInterceptors").apply { isAccessible = true }.get(RetrofitProvider)
            (holder.javaClass.getDeclaredField("decorators").apply { isAccessible = true }.get(holder) as MutableCollection<*>).remove(accepted)
            RetrofitProvider.resetData()
            server.stop()
        }
    }
}
