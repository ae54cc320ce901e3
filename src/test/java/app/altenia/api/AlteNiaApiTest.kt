/*
 * Checks AlteNiaApi's interest card routes by looking at the request each call sends to an
 * interceptor, which records it and answers with an empty success.
 */
package app.altenia.api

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

class AlteNiaApiTest {

    private var seen: Request? = null

    private val api = Retrofit.Builder()
        .baseUrl("https://api.test.invalid/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"code":0,"data":{}}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AlteNiaApi::class.java)

    @Test
    fun cardWithoutTagIsAskedForByUidAlone() {
        // A null tag is left out entirely, so uid is the only query parameter name.
        api.getAlteNia("u5", null).execute()
        val url = seen!!.url
        assertEquals("GET /members/v1/interest_card/get", "${seen!!.method} ${url.encodedPath}")
        assertEquals(setOf("uid"), url.queryParameterNames)
        assertEquals("u5", url.queryParameter("uid"))
    }

    @Test
    fun cardIsDeletedByTagIdOnTheDeleteRoute() {
        api.deleteAlteNia(12).execute()
        assertEquals("POST /members/v1/interest_card/delete", "${seen!!.method} ${seen!!.url.encodedPath}")
        // The tag id is sent as a form body, not in the query; reading the body back gives
        // tag_id=12.
        assertEquals("tag_id=12", Buffer().also { seen!!.body!!.writeTo(it) }.readUtf8())
    }
}
