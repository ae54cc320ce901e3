/*
 * Checks the requests ChatApi builds without any network: the interceptor stores each request in
 * seen and answers it itself with a 200 {"code":0,"data":null} body, so each execute() returns at
 * once.
 */
package app.api.chat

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

class ChatApiTest {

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
        .create(ChatApi::class.java)

    /**
     * Writes the stored body into an okio Buffer and reads it back as UTF-8 form text. With no
     * request stored yet, or a request that has no body, the !! throws.
     */
    private fun form() = Buffer().also { seen!!.body!!.writeTo(it) }.readUtf8()

    @Test
    fun newMessagesArePulledFromTheLastSeqId() {
        api.pullMessages("1024", 0).execute()
        val url = seen!!.url
        assertEquals("GET /chats/v1/pull_msg", "${seen!!.method} ${url.encodedPath}")
        assertEquals("1024", url.queryParameter("seq_id"))
        assertEquals("0", url.queryParameter("is_first"))
    }

    @Test
    fun playmateAgreementFromChatSendsTheChatSceneByDefault() {
        // gift_id = null leaves no gift_id pair in the form. scene_id and scene_type are not
        // passed, so their values come from ChatApi's own defaults.
        api.agreeAddPlaymate("u3", 1, gift_id = null).execute()
        assertEquals("/members/v1/members/paid_relation", seen!!.url.encodedPath)
        assertEquals("target=u3&type=1&scene_id=0&scene_type=chat", form())
    }
}
