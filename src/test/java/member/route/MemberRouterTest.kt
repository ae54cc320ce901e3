/*
 * Drives two routes through Router. The /member/follow route must post one FollowStateEvent after
 * an accepted follow, and the member page opened by /member/info_old must close on the back key.
 * The follow test starts ApiServer from the bundled documents.json and points HttpDnsManager's
 * server URL at it. It then resets RetrofitProvider and adds FollowCountAnswer to rewrite the
 * follow reply. Its finally block undoes each of those changes, so the URL and interceptors used
 * by later tests are left as they were. The back-key test runs inside StandIn.run with a
 * SingleContainerNavigator on a real activity.
 */
package member.route

import android.app.Application
import android.os.Looper
import app.api4.RetrofitProvider
import app.event.bus.EventBusProxy
import app.event.model.FollowStateEvent
import app.httpdns.HttpDnsManager
import app.network.client.BaseClient
import app.router.config.Router
import org.greenrobot.eventbus.Subscribe
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.member.info.frament.MemberInfoFragment
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import navigation.impl.SingleContainerNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import network.interceptor.NetworkInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import server.ApiServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemberRouterTest {

    class FollowListener {
        var events = 0
        @Subscribe
        fun onFollow(event: FollowStateEvent) { events++ }
    }

    /**
     * The follow answer's data is the follow count (an Int); the server stand-in echoes the posted body,
     * so this test's decorator answers the one follow request with a count instead.
     */
    private object FollowCountAnswer : NetworkInterceptor {
        /**
         * Volatile because the test thread sets and clears the flag while responses may be handled
         * on OkHttp's threads. Clearing it after one rewrite means only the first matching reply
         * is changed.
         */
        @Volatile var armed = false
        override fun onRequest(request: Request) = request
        override fun onResponse(response: Response): Response {
            // Every other path passes through untouched, and so does any follow reply after the
            // first one.
            if (!armed || response.request.url.encodedPath != "/members/v1/relations/follow") return response
            armed = false
            return response.newBuilder().body("""{"code":0,"data":3}""".toResponseBody("application/json".toMediaType())).build()
        }
    }

    /** /member/follow (the chat's "follow me" banner): an accepted follow tells the follow listeners. */
    @Test
    fun anAcceptedFollowIsPostedToTheFollowListeners() {
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        val savedUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        // Reset after the URL change, and again in finally after the URL is restored, so this
        // test's changes stay within its bounds.
        RetrofitProvider.resetData()
        RetrofitProvider.addNetworkInterceptor(FollowCountAnswer)
        FollowCountAnswer.armed = true
        val listener = FollowListener()
        EventBusProxy.register(listener)
        try {
            Router.initialize(RuntimeEnvironment.getApplication(), null)
            Router.buildRoute("/member/follow").addParameter("member_id", "42").build()
            // Waits up to 10 s for the server to receive the follow POST before counting events.
            assertTrue(server.awaitRequest("POST /members/v1/relations/follow", 10_000))
            val deadline = System.currentTimeMillis() + 10_000
            // Each pass idles the main looper so that anything queued there runs, then sleeps 20
            // ms. The loop stops at the first event or after 10 s.
            while (listener.events == 0 && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(1, listener.events)
        } finally {
            FollowCountAnswer.armed = false
            EventBusProxy.unregister(listener)
            server.stop()
            HttpDnsManager.config.server.serverUrl = savedUrl
            RetrofitProvider.resetData()
            // Removes the interceptor by reflection: it reads BaseClient's networkInterceptors
            // field from RetrofitProvider, then that holder's decorators collection. Without this,
            // FollowCountAnswer would stay installed for later tests.
            val holder = BaseClient::class.java.getDeclaredField("networkInterceptors").apply { isAccessible = true }.get(RetrofitProvider)
            (holder.javaClass.getDeclaredField("decorators").apply { isAccessible = true }.get(holder) as MutableCollection<*>).remove(FollowCountAnswer)
        }
    }

    /** Member 1001 opens 1004's member page as MemberRouter opens it (/member/info_old); the back key leaves it for the page under it. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theBackKeyLeavesTheMemberPage() = StandIn.run {
        StandIn.signIn("1001", "token")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Installed before routing, so the routed page is placed in the activity's content view.
        NavigatorHolder.install(SingleContainerNavigator(android.R.id.content, activity.supportFragmentManager))
        Router.initialize(RuntimeEnvironment.getApplication(), null)
        val under = Fragment()
        // A plain fragment becomes the entry page, so after the back key the test can check that
        // this exact instance is current again.
        NavigatorHolder.setEntryPoint(under, false, "home")
        Router.buildRoute("/member/info_old").addParameter("id", "1004").build()
        // The page opens asynchronously after build(), so the test waits until the current
        // fragment is a resumed MemberInfoFragment.
        StandIn.until { (NavigatorHolder.getCurrentFragment() as? MemberInfoFragment)?.isResumed == true }
        val page = NavigatorHolder.getCurrentFragment()!!
        activity.onBackPressedDispatcher.onBackPressed()
        // The page counts as left once it is no longer added to its fragment manager.
        StandIn.until { !page.isAdded }
        assertSame(under, NavigatorHolder.getCurrentFragment())
        activity.finish()
    }
}
