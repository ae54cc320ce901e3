/*
 * Checks the form POSTs CpPkApi builds for a match request and its answer. The interceptor stores
 * each request in seen and replies 200 itself, so nothing leaves the process. seen holds only the
 * latest call, so the test checks the two calls one after the other.
 */
package app.api.room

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

class CpPkApiTest {

    private var seen: Request? = null

    private val api = Retrofit.Builder()
        .baseUrl("https://api.test.invalid/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"code":0,"data":null}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(CpPkApi::class.java)

    private fun form() = Buffer().also { seen!!.body!!.writeTo(it) }.readUtf8()

    @Test
    fun cpPkMatchIsRequestedAndAnsweredByForm() {
        api.requestMatch(1, "r1").execute()
        assertEquals("POST /v1/room/cp_pk/match_request", "${seen!!.method} ${seen!!.url.encodedPath}")
        assertEquals("type=1&room_id=r1", form())

        // This call overwrites seen, so the form() below reads this body and not the match
        // request's.
        api.respondToMatch(1, "r2", 2, 99L).execute()
        assertEquals("/v1/room/cp_pk/respond_to_match", seen!!.url.encodedPath)
        // The pairs follow the parameter order, and the Long 99L is sent as the plain digits 99.
        assertEquals("type=1&req_room_id=r2&response=2&req_uid=99", form())
    }
}
