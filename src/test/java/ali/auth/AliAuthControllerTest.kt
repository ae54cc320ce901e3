/*
 * Checks AliAuthController's decisions using two in-process services: Server hands out a ticket
 * and answers the result query, and Face answers verify2 with a fixed code. Both call back before
 * returning, so start() finds the controller's result already set. The cases are a face check that
 * finishes (the server's answer decides), one that fails (its own message, no query), a missing
 * ticket (no face check), and a real AliAuthPresenter over Retrofit whose server refuses the
 * request.
 */
package ali.auth

import android.app.Application
import android.os.Looper
import app.auth.face.FaceAuthService
import app.auth.model2.AuthParam
import app.log6.LogFacade
import auth.AliAuthApi
import auth.AliAuthPresenter
import auth.AliAuthService
import com.daltavia.feature.auth.ali.external.bean.AliAuthParam
import com.daltavia.feature.auth.ali.repository.data.AliAuthResponse
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import room.AuthScene

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AliAuthControllerTest {

    /** The server hands out ticket "t1" (or nothing) and answers the result query with [passed]. */
    private class Server(private val ticket: AliAuthResponse?, private val passed: Boolean) : AliAuthService {
        /**
         * Every ticket id the controller asks about, in order; an empty list means the result
         * query never ran.
         */
        val queried = mutableListOf<String?>()
        /**
         * Succeeds only when a ticket was given, so Server(null, …) models a server that returns
         * no auth config.
         */
        override fun startAliAuth(authParam: AuthParam, gotoAliCallBack: (Boolean, AliAuthResponse?) -> Unit) =
            gotoAliCallBack(ticket != null, ticket)
        override fun queryAliAuthResult(ticketId: String?, resultCallBack: (Boolean, String?) -> Unit) {
            queried += ticketId
            resultCallBack(passed, if (passed) "ok" else "face does not match")
        }
    }

    private class Face(private val code: Int) : FaceAuthService {
        var asked = 0
        /**
         * Reports success only for code 1000; asked counts the calls so a test can show that the
         * face check never started.
         */
        override fun verify2(param: AliAuthParam, callback: (Boolean, Int, String?) -> Unit) {
            asked++
            callback(code == 1000, code, null)
        }
    }

    /**
     * Relies on the callback running before start() returns; if the controller answered later,
     * result would still be null and the !! would throw.
     */
    private fun start(server: Server, face: Face): Pair<Boolean, String?> {
        var result: Pair<Boolean, String?>? = null
        AliAuthController(server, face, LogFacade.newModule("test"))
            .start(AuthParam(AuthScene.FD_BIO_ONLY, "Ann", "id")) { ok, msg -> result = ok to msg }
        return result!!
    }

    private fun ticket() = AliAuthResponse(success = true).apply { ticket_id = "t1" }

    @Test
    fun aFinishedFaceCheckIsDecidedByTheServersResult() {
        val server = Server(ticket(), passed = true)
        // With code 1000 and a passing server, the controller gives true and a null message, not
        // the server's "ok".
        assertEquals(true to null, start(server, Face(1000)))
        assertEquals(listOf("t1"), server.queried)
        // Code 2006 still counts as a finished check: the server is queried and its refusal
        // message is passed through.
        assertEquals(false to "face does not match", start(Server(ticket(), passed = false), Face(2006)))
    }

    @Test
    fun aFailedFaceCheckGivesItsMessageWithoutAskingTheServer() {
        val server = Server(ticket(), passed = true)
        // Code 2002 maps to its own message and an unknown code such as 9999 to the general one;
        // neither reaches the server.
        assertEquals(false to "网络错误，请重试", start(server, Face(2002)))
        assertEquals(false to "认证失败，请重试", start(server, Face(9999)))
        assertEquals(emptyList<String?>(), server.queried)
    }

    @Test
    fun noAuthConfigFromTheServerStartsNoFaceCheck() {
        val face = Face(1000)
        // A null ticket ends the check as a failure before verify2 is ever called.
        val (ok, _) = start(Server(null, passed = true), face)
        assertEquals(false, ok)
        assertEquals(0, face.asked)
    }

    @Test
    fun anAuthConfigTheServerRefusesEndsTheCheckWithAFailure() {
        // Answers every request with HTTP 200 but a body whose code is 1, so the refusal comes
        // from the response content rather than the transport.
        val refusing = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"code":1,"error":"refused"}""".toResponseBody("application/json".toMediaType())).build()
        }
        val api = Retrofit.Builder().baseUrl("https://api.example.test/")
            .client(OkHttpClient.Builder().addInterceptor(refusing).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(AliAuthApi::class.java)
        val presenter = AliAuthPresenter(RuntimeEnvironment.getApplication(), api, LogFacade.newModule("test"))
        val face = Face(1000)
        // Synchronized so that a callback delivered on another thread can add to it while the loop
        // below reads it.
        val results = java.util.Collections.synchronizedList(mutableListOf<Boolean>())
        AliAuthController(presenter, face, LogFacade.newModule("test"))
            .start(AuthParam(AuthScene.FD_BIO_ONLY, "Ann", "id")) { ok, _ -> results += ok }
        // Polls for up to five seconds, running main-looper tasks every 10 ms, because the
        // presenter's answer comes back through the network client and the main thread.
        val until = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // The refusal's toast runs on the main thread, as the user sees it, before the check ends.
        val shown = System.currentTimeMillis() + 5000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < shown) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // Exactly one result, false, and verify2 was never called.
        assertEquals(listOf(false), results.toList())
        assertEquals(0, face.asked)
    }
}
