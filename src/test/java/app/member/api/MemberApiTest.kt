/*
 * Checks MemberApi.getMemberInfo against a Retrofit whose OkHttp interceptor records each request
 * and answers it at once with a fixed HTTP code and JSON body, so no request leaves the process.
 * Each test builds the api with its answer and runs the call through memberInfo, which waits for
 * the callback. It then checks the recorded URL and the (ok, response) pair the adapter delivered.
 */
package app.member.api

import app.network.adapter.ApiCallAdapterFactory
import app.network.adapter.ApiResponse
import com.cydanix.core.common.data.member.Member
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** MemberApi on a Retrofit set up like the app's (Gson, ApiCallAdapterFactory), answered in-process. */
class MemberApiTest {

    /**
     * JUnit 4 makes a new instance for each test, so this list holds only the current test's
     * requests.
     */
    private val requests = mutableListOf<Request>()

    private fun api(httpCode: Int, answer: String): MemberApi {
        // The interceptor never calls chain.proceed, so it alone decides the status code and body
        // the call sees.
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(httpCode).message("x")
                .body(answer.toResponseBody("application/json".toMediaType())).build()
        }).build()
        // With validateEagerly, create() checks every MemberApi method against the Gson converter
        // and ApiCallAdapterFactory. A method neither can handle fails here, before any call is
        // made.
        return Retrofit.Builder().baseUrl("https://api.example.test/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ApiCallAdapterFactory.create())
            .validateEagerly(true)
            .build().create(MemberApi::class.java)
    }

    /**
     * onFailure only releases the latch. After a transport failure result stays null, and the !!
     * below fails the test.
     */
    private fun memberInfo(api: MemberApi): Pair<Boolean, ApiResponse<Member>> {
        val latch = CountDownLatch(1)
        var result: Pair<Boolean, ApiResponse<Member>>? = null
        api.getMemberInfo("m1").enqueue {
            onResponse { ok, response -> result = ok to response; latch.countDown() }
            onFailure { latch.countDown() }
        }
        // await returns false after 5 seconds with no callback, which fails the test instead of
        // letting it hang.
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        return result!!
    }

    @Test
    fun memberInfoIsFetchedByIdAndArrivesAsSuccess() {
        val (ok, response) = memberInfo(api(200, """{"code":0,"data":{"uid":"u1"}}"""))

        val url = requests.single().url
        // The path is read without the base URL's host, so only the endpoint's own path is
        // compared.
        assertEquals("/members/v1/info", url.encodedPath)
        assertEquals("m1", url.queryParameter("member_id"))
        assertTrue(ok)
        assertEquals("u1", response.data?.uid)
    }

    @Test
    fun errorCodeInTheBodyIsNoSuccessEvenWithHttp200() {
        // HTTP 200 with a nonzero body code: ok is false, and the code and message still come from
        // the body.
        val (ok, response) = memberInfo(api(200, """{"code":50001,"error":"no such member"}"""))
        assertFalse(ok)
        assertEquals(50001, response.code)
        assertEquals("no such member", response.error)
    }

    @Test
    fun failedHttpStatusReadsTheErrorFromTheErrorBody() {
        // For a 401 the JSON is read from the error body. The response then carries both the HTTP
        // code and the body's own code.
        val (ok, response) = memberInfo(api(401, """{"code":1001,"error":"token expired"}"""))
        assertFalse(ok)
        assertEquals(401, response.httpCode)
        assertEquals(1001, response.code)
        assertEquals("token expired", response.error)
    }
}
