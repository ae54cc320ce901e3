/*
 * Builds the authenticator that InterceptorFactory makes for RetrofitProvider with a fake
 * TokenRefreshApi and feeds it a 401 response twice. The fake returns whatever AuthBean the answer
 * field holds, so the test changes the refresh outcome between calls. A reply with a token must
 * yield a retry request carrying that token. A reply with code 50200 must yield null.
 * ProgramStart.networkUp and HttpDnsManager.init run before the first authenticator is made.
 */
package auth.token

import android.app.Application
import app.api4.RetrofitProvider
import app.http.interceptor.InterceptorFactory
import app.httpdns.HttpDnsManager
import app.network.auth.TokenRefreshApi
import auth.bean.AuthBean
import com.cydanix.start.ProgramStart
import com.cydanix.start.ShadowMMKV
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's API client answers a 401 through the authenticator that InterceptorFactory makes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class TokenAuthenticatorTest {

    private var answer: AuthBean? = null
    private val provider = object : TokenRefreshApi {
        // Returns 0 and the current answer on every call and ignores scene, uid and client.
        override fun requestToken(scene: String?, uid: String, client: OkHttpClient) = Pair(0, answer)
    }

    /**
     * Response.Builder.build throws without a request, protocol, code and message, so all four are
     * set. The request is what the authenticator has to retry.
     */
    private fun unauthorized() = Response.Builder().request(Request.Builder().url("http://api.test/members/v1/x").build())
        .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()

    /** A 401 refreshes the token and retries with it; a refresh answered 50200 wipes the token and gives up. */
    @Test
    fun unauthorizedRequestIsRetriedWithTheRefreshedTokenUnlessRefused() {
        ProgramStart.networkUp()
        HttpDnsManager.init(RuntimeEnvironment.getApplication(), null)
        answer = AuthBean(token = "t2", tokenTime = 30)
        // The route argument is null, so the authenticator works from the response alone.
        val retry = InterceptorFactory.createAuthenticator(RetrofitProvider, provider).authenticate(null, unauthorized())
        // The header holds the bare token, with nothing before it.
        assertEquals("t2", retry!!.header("Authorization"))

        answer = AuthBean(code = 50200)
        // A second authenticator, built the same way, receives the refusal.
        assertNull(InterceptorFactory.createAuthenticator(RetrofitProvider, provider).authenticate(null, unauthorized()))
    }
}
