/*
 * Checks the request LoginApi.jiguangAuth builds without using a network: an OkHttp interceptor
 * records the outgoing request and answers with a canned 200 JSON body, which Gson turns into the
 * response body.
 */
package app.login

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LoginApiTest {

    @Test
    fun oneTapLoginPostsTheTokenAsJsonWithRiskTokensInTheQuery() {
        var seen: Request? = null
        val api = Retrofit.Builder()
            .baseUrl("https://api.test.invalid/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                seen = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("""{"code":0,"data":{}}""".toResponseBody("application/json".toMediaType()))
                    .build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LoginApi::class.java)

        // A null second risk token is passed, so yd_risk_token must be left out of the query
        // entirely rather than sent empty.
        val body = api.jiguangAuth(mapOf("login_token" to "tok"), "ali", null).execute().body()!!
        val request = seen!!
        assertEquals("POST /auth/v1/jiguang_auth", "${request.method} ${request.url.encodedPath}")
        assertEquals("ali", request.url.queryParameter("ali_risk_token"))
        assertEquals(false, request.url.queryParameterNames.contains("yd_risk_token"))
        // The Gson converter serializes the map body, so the request body is exactly the JSON
        // object of the given entries.
        assertEquals("""{"login_token":"tok"}""", Buffer().also { request.body!!.writeTo(it) }.readUtf8())
        // The canned answer with code 0 must read as a success.
        assertEquals(true, body.isSuccess)
    }
}
