/*
 * Checks MomentApi.publishMoment against a Retrofit that has both the RxJava2 and
 * ApiCallAdapterFactory adapters. An interceptor records the single request and answers with HTTP
 * 200 and a fixed JSON body. The test then checks which arguments went into the query string and
 * which into the multipart body. It also checks that the answer's id arrives as the moment's id.
 */
package app.moment.api

import app.network.adapter.ApiCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** MomentApi on a Retrofit set up like the app's, each method checked as it is built, answered in-process. */
class MomentApiTest {

    /**
     * A new list for each test instance; the test expects exactly one request in it.
     */
    private val requests = mutableListOf<Request>()

    private fun api(answer: String): MomentApi {
        val client = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer.toResponseBody("application/json".toMediaType())).build()
        }).build()
        // Retrofit takes the first call adapter factory that accepts a method's return type.
        // RxJava2 is therefore tried before ApiCallAdapterFactory.
        return Retrofit.Builder().baseUrl("https://api.example.test/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(ApiCallAdapterFactory.create())
            .validateEagerly(true)
            .build().create(MomentApi::class.java)
    }

    @Test
    fun newPublishPageFormIsPostedAsQueryAndMultipartAndTheMomentComesBack() {
        // blockingFirst runs the call on this thread and waits for the first emitted answer.
        val response = api("""{"code":0,"data":{"id":"mo1"}}""").publishMoment(
            content = "hello", title = null, imageUrls = listOf("a.jpg", "b.jpg"), videoUrl = null, type = 1,
            city = "Hangzhou", district = null,
            ossExtraParams = arrayListOf(MultipartBody.Part.createFormData("oss_key", "k1")),
            latitude = null, longitude = null, poiName = null, poiAddress = null, adCode = null,
            topics = arrayListOf("t1"), atMemberIds = null, visible = "all", fromType = null, ossExtras = null,
            sessionId = null, clientFlag = null, requestId = "r1",
        ).blockingFirst()

        val request = requests.single()
        assertEquals("POST", request.method)
        assertEquals("/moment/v1/moments", request.url.encodedPath)
        // List arguments are sent as repeated "image_urls[]" query values, in the order given.
        assertEquals(listOf("a.jpg", "b.jpg"), request.url.queryParameterValues("image_urls[]"))
        assertEquals(listOf("t1"), request.url.queryParameterValues("topics[]"))
        assertEquals("hello", request.url.queryParameter("content"))
        // A null title adds no title parameter at all, so the lookup returns null.
        assertEquals(null, request.url.queryParameter("title"))
        // The multipart body is written into an okio Buffer so its parts can be read as text.
        val body = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        assertTrue(body, body.contains("name=\"oss_key\"") && body.contains("k1"))
        // The data's "id" field is read back as moment_id.
        assertEquals("mo1", response.data?.moment_id)
    }
}
