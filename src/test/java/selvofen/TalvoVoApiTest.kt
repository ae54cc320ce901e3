/*
 * Checks the requests TalvoVoApi builds and how Gson reads its answers. api() gives OkHttp an
 * interceptor that records each request in sent and answers it with the given JSON at status 200.
 * form() reads a request's form body back as text. Several calls share sent, so the checks read
 * sent.last().
 */
package selvofen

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

class TalvoVoApiTest {

    private val sent = mutableListOf<Request>()

    private fun api(body: String): TalvoVoApi {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The base URL has an /api/ path, yet the expected paths below start at /live/. The
        // endpoints therefore resolve from the host root.
        return Retrofit.Builder().baseUrl("http://app.test/api/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(TalvoVoApi::class.java)
    }

    private fun Request.form() = Buffer().also { body!!.writeTo(it) }.readUtf8()

    @Test
    fun pretendCpListIsAskedForBySceneAndReadFromTheAnswer() {
        // Two empty JSON objects give a list of size 2, and code 0 reads as isSuccess.
        val result = api("""{"code":0,"data":{"list":[{}, {}]}}""").getFakeCpList(7).execute().body()!!
        assertEquals("GET", sent.single().method)
        assertEquals("/live/v1/family/fake_cp_list", sent.single().url.encodedPath)
        assertEquals("7", sent.single().url.queryParameter("scene_id"))
        assertEquals(true, result.isSuccess)
        assertEquals(2, result.data!!.list!!.size)
    }

    @Test
    fun formPostsSendTheServersKeysAndLeaveOutAMissingScene() {
        api("""{"code":0}""").iterateProgress(3, 2).execute()
        assertEquals("/live/v1/family/iterate_progress", sent.last().url.encodedPath)
        // The form keys come out in argument order: scene_id=3, then progress=2.
        assertEquals("scene_id=3&progress=2", sent.last().form())

        api("""{"code":0}""").setFakeCpMode(11, null, 1).execute()
        assertEquals("POST", sent.last().method)
        // The null scene is left out, so the form holds only room_id and ope.
        assertEquals("room_id=11&ope=1", sent.last().form())
    }
}
