/*
 * Drives AliAuthApi's real-name calls through executeRequest with AuthTokenCallback and
 * AuthResultCallback, and answers every HTTP call inside an OkHttp interceptor. api builds a new
 * client for each call, and its interceptor records each request into requests and either returns
 * the response the caller chose or throws. The callbacks push (ok, result) pairs into synchronized
 * lists, and await pumps the main looper until one pair arrives, so results handed over on the
 * main thread are still seen.
 */
package cn.com.elradex.login.captcha.mvp.model

import android.app.Application
import android.os.Looper
import cn.com.elradex.login.captcha.bean.AliAuthModel
import com.daltavia.core.common.api.ApiResult
import module.account.auth.login.captcha.api.AliAuthApi
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import sdk.core.framework.support.request.executeRequest
import java.io.IOException

/**
 * The real-name step's requests, sent the way AuthRealNameModel sends them (executeRequest with these
 * callbacks), on a Retrofit with RetrofitProvider's converters whose interceptor answers in-process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealNameCallbacksTest {

    /**
     * The list is shared by every client built in one test, so assertions can read the request of
     * a later call with last().
     */
    private val requests = mutableListOf<Request>()

    private fun api(code: Int = 200, body: String = "{}", fail: Boolean = false): AliAuthApi {
        val answer = Interceptor { chain ->
            requests += chain.request()
            // An IOException thrown here fails the call as a network failure, and no response ever
            // reaches the converters.
            if (fail) throw IOException("offline")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        // The base URL is never connected to, because the interceptor answers without calling
        // proceed. Retrofit tries the converter factories in the order added and takes the first
        // that handles the type.
        return Retrofit.Builder().baseUrl("https://api.example.test/")
            .client(OkHttpClient.Builder().addInterceptor(answer).build())
            .addConverterFactory(converter.gson.GsonConverterFactory.create())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build().create(AliAuthApi::class.java)
    }

    /**
     * Polls for up to five seconds, idling the main looper and sleeping 10 ms each round. single()
     * then fails the test if no result arrived, or if more than one did.
     */
    private fun <T> await(results: List<T>): T {
        val until = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        return results.single()
    }

    @Test
    fun tokenRequestSendsTheIdentityAndHandsBackTheToken() {
        // The list is synchronized because the callback adds to it from wherever executeRequest
        // delivers, while await reads it from the test thread.
        val got = java.util.Collections.synchronizedList(mutableListOf<Pair<Boolean, AliAuthModel?>>())
        api(body = """{"success":true,"token":"tk","ticket_id":"z1"}""")
            .authToken("login", "张三", "110", 2)
            .executeRequest(init = AuthTokenCallback { ok, model -> got += ok to model })
        val (ok, model) = await(got)
        assertEquals(true, ok)
        assertEquals("tk", model?.token)
        // The identity goes out as query parameters of a POST, so it is read from the URL, not
        // from a body.
        val url = requests.single().url
        assertEquals("POST", requests.single().method)
        assertEquals("/risk/v1/real/ali_auth", url.encodedPath)
        assertEquals("张三", url.queryParameter("real_name"))
        assertEquals("110", url.queryParameter("id_card_no"))
    }

    @Test
    fun resultRequestThatFailsOrIsRefusedReportsFailure() {
        val got = java.util.Collections.synchronizedList(mutableListOf<Pair<Boolean, ApiResult?>>())
        // The call fails before any response exists, and the callback must still report false.
        api(fail = true).authResult("z1").executeRequest(init = AuthResultCallback { ok, r -> got += ok to r })
        assertEquals(false, await(got).first)
        // Cleared so that the next await sees only the refused call's result.
        got.clear()
        // An HTTP 500 whose body carries only a msg must also report false, and it must hand back
        // no ApiResult.
        api(code = 500, body = """{"msg":"no"}""").authResult("z1").executeRequest(init = AuthResultCallback { ok, r -> got += ok to r })
        val (ok, r) = await(got)
        assertEquals(false, ok)
        assertNull(r)
        // This is the refused call's request, which still carried the ticket id as a query
        // parameter.
        assertEquals("z1", requests.last().url.queryParameter("ticket_id"))
    }
}
