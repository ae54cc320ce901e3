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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
        @Volatile var armed = false
        override fun onRequest(request: Request) = request
        override fun onResponse(response: Response): Response {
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
        RetrofitProvider.resetData()
        RetrofitProvider.addNetworkInterceptor(FollowCountAnswer)
        FollowCountAnswer.armed = true
        val listener = FollowListener()
        EventBusProxy.register(listener)
        try {
            Router.initialize(RuntimeEnvironment.getApplication(), null)
            Router.buildRoute("/member/follow").addParameter("member_id", "42").build()
            assertTrue(server.awaitRequest("POST /members/v1/relations/follow", 10_000))
            val deadline = System.currentTimeMillis() + 10_000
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
            val holder = BaseClient::class.java.getDeclaredField("networkInterceptors").apply { isAccessible = true }.get(RetrofitProvider)
            (holder.javaClass.getDeclaredField("decorators").apply { isAccessible = true }.get(holder) as MutableCollection<*>).remove(FollowCountAnswer)
        }
    }
}
