/*
 * Checks the HTTP requests that the GiftApi Retrofit interface builds, with no network involved.
 * An OkHttp interceptor stores each outgoing request in seen and answers it at once with a 200 and
 * a body of code 0 and empty data. Each test calls one API method, then reads seen back to check
 * the method, the path and the form or query values.
 */
package app.gift.request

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

class GiftApiTest {

    /**
     * Holds the last request the interceptor handled and is overwritten on every call, so each
     * test reads it right after its own execute.
     */
    private var seen: Request? = null

    private val api = Retrofit.Builder()
        .baseUrl("https://api.test.invalid/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            seen = chain.request()
            // chain.proceed is never called, so no connection is opened, and the reply is built
            // against the very request that was sent.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"code":0,"data":{}}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(GiftApi::class.java)

    @Test
    fun giftToSeveralTargetsIsPostedAsAFormWithOneFieldPerTarget() {
        // execute runs synchronously on the test thread, so seen is already set when it returns.
        val response = api.sendGiftsMulti(7, 2, "room", "live", "r1", "normal", "u1", "gift", "uuid-1", listOf("u1", "u2"))
            .execute().body()!!
        val request = seen!!
        assertEquals("POST", request.method)
        assertEquals("/member-asset/v1/send_gifts_multi", request.url.encodedPath)
        // The form body is written to a buffer, split on ampersands and URL-decoded pair by pair,
        // so the bracketed list keys compare as written. The list order fixes the field order, and
        // the two targets give two repeated target_id_list[] fields.
        val form = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
            .split("&").map { java.net.URLDecoder.decode(it, "UTF-8") }
        assertEquals(
            listOf("gift_id=7", "gift_count=2", "target_source=room", "scene_type=live", "scene_id=r1", "category=normal",
                "target_id=u1", "sku_type=gift", "uuid=uuid-1", "target_id_list[]=u1", "target_id_list[]=u2"),
            form
        )
        // The canned body has code 0, and this asserts that the response reads it as success.
        assertEquals(true, response.isSuccess)
    }

    @Test
    fun giftListAsksForCategoryTargetAndScene() {
        api.loadGiftList("date", "u9", "chat").execute()
        val url = seen!!.url
        assertEquals("/member-asset/v1/gift_list", url.encodedPath)
        // The query values are compared in the order category, target_id, scene.
        assertEquals(listOf("date", "u9", "chat"), listOf("category", "target_id", "scene").map { url.queryParameter(it) })
    }
}
