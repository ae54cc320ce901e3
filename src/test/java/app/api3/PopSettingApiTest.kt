/*
 * Exercises PopSettingApi through a real Retrofit stack whose OkHttp interceptor answers every
 * call with a canned status and JSON body instead of contacting a server. ApiCallAdapterFactory
 * makes the call's enqueue take onResponse and onFailure blocks. The tests check the request line,
 * the parsed RoomPopSetting fields, and how the ok flag and ApiResponse fields come out for a
 * nonzero body code and for an HTTP error status.
 */
package app.api3

import app.network.adapter.ApiCallAdapterFactory
import app.network.adapter.ApiResponse
import com.cydanix.feature.config.bean.RoomPopSetting
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class PopSettingApiTest {

    private var seen: Request? = null

    /**
     * The interceptor builds the response without calling proceed, so the given body string is
     * exactly what Gson parses; message "x" only fills a field the builder requires.
     */
    private fun api(status: Int, body: String) = Retrofit.Builder()
        .baseUrl("https://api.test.invalid/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("x")
                .body(body.toResponseBody("application/json".toMediaType()))
                .build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(ApiCallAdapterFactory.create())
        .build()
        .create(PopSettingApi::class.java)

    /**
     * onFailure counts down without setting result, so a failure path ends in a
     * NullPointerException from result!! rather than a timeout.
     */
    private fun fetch(api: PopSettingApi): Pair<Boolean, ApiResponse<RoomPopSetting>> {
        val latch = CountDownLatch(1)
        var result: Pair<Boolean, ApiResponse<RoomPopSetting>>? = null
        api.fetchPopSetting().enqueue {
            onResponse { ok, response -> result = ok to response; latch.countDown() }
            onFailure { latch.countDown() }
        }
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        return result!!
    }

    @Test
    fun popSettingIsFetchedAndParsed() {
        val (ok, response) = fetch(api(200, """{"code":0,"data":{"full_pop_cd_time":30,"feature_switch":true}}"""))
        assertEquals("GET /v1/match/pop_setting", "${seen!!.method} ${seen!!.url.encodedPath}")
        assertEquals(true, ok)
        // full_pop_cd_time 30 in the JSON lands in the property of the same name.
        assertEquals(30, response.data!!.full_pop_cd_time)
        assertEquals(true, response.data!!.feature_switch)
    }

    @Test
    fun nonZeroCodeIsAFailureEvenOnHttp200() {
        // Code 40001 with HTTP 200 gives ok false, and code and error are copied from the body.
        val (ok, response) = fetch(api(200, """{"code":40001,"error":"busy"}"""))
        assertEquals(false, ok)
        assertEquals(40001, response.code)
        assertEquals("busy", response.error)
    }

    @Test
    fun errorStatusIsAFailureCarryingTheErrorBodysCode() {
        // With status 500 the error body is still parsed: httpCode holds 500 while code holds the
        // body's 50001.
        val (ok, response) = fetch(api(500, """{"code":50001,"error":"down"}"""))
        assertEquals(false, ok)
        assertEquals(500, response.httpCode)
        assertEquals(50001, response.code)
        assertEquals("down", response.error)
    }
}
