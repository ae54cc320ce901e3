/*
 * Builds MomentApi over an interceptor that records each request and answers {"code":0,"data":{}},
 * then checks the HTTP shape each method produces. Most tests only call request() on the returned
 * Call, which builds the request without sending it. The feed test goes through the RxJava
 * observable, so it is the one that reaches the interceptor.
 */
package api

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MomentApiTest {

    /**
     * Filled only when a call is actually executed; calling request() alone leaves it empty.
     */
    private val sent = mutableListOf<Request>()

    // The service is built as RetrofitProvider builds it; the interceptor answers each call in-process.
    private val api = Retrofit.Builder().baseUrl("http://api.test/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"code":0,"data":{}}""".toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(MomentApi::class.java)

    /**
     * Writes the request body into an okio Buffer and reads it back as UTF-8 text; the !! fails
     * for a request without a body.
     */
    private fun Request.form() = Buffer().also { body!!.writeTo(it) }.readUtf8()

    @Test
    fun likingAMomentPostsTheOperationAndPassesTheRecommendationContextAsAHeader() {
        // The moment id fills the path, the operation goes into the query, and the last argument
        // becomes the RecomContext header.
        val request = api.likeMoment("m9", "like", "ctx-1").request()
        assertEquals("POST", request.method)
        assertEquals("/moment/v1/moment/m9/like", request.url.encodedPath)
        assertEquals("like", request.url.queryParameter("operate"))
        assertEquals("ctx-1", request.header("RecomContext"))
    }

    @Test
    fun deletingAMomentIsAPutOnItsDestroyPath() {
        val request = api.deleteMoment("m9").request()
        assertEquals("PUT", request.method)
        assertEquals("/moment/v1/moment/m9/destroy", request.url.encodedPath)
    }

    @Test
    fun sayHiFromAMomentCardPostsTheTargetAndSourceAsAForm() {
        val request = api.sayHi("u7", "moment").request()
        assertEquals("http://api.test/chats/v1/say_hi", request.url.toString())
        // Form fields are encoded in parameter order, which gives target_id=u7&source=moment.
        assertEquals("target_id=u7&source=moment", request.form())
    }

    @Test
    fun commentIsPostedWithItsReplyTargetsInTheQuery() {
        // Of the eight arguments, this checks the parent "c1", the replied id "c2", the text and
        // tab 3; the text is encoded in the query and queryParameter decodes it again.
        val request = api.postComment("m9", "c1", "c2", 1, 1700L, "hi there", 3, "ctx").request()
        assertEquals("/moment/v1/moment/m9/comment", request.url.encodedPath)
        assertEquals("c1", request.url.queryParameter("parent_id"))
        assertEquals("c2", request.url.queryParameter("replied_id"))
        assertEquals("hi there", request.url.queryParameter("content"))
        assertEquals("3", request.url.queryParameter("tab_id"))
    }

    @Test
    fun recommendFeedPageIsFetchedThroughTheObservableWithEveryFilter() {
        // blockingFirst subscribes and waits, so exactly one request reaches the interceptor; the
        // moment id, passed as null, is left out of the query.
        val response = api.getMomentListPaged("recommend", null, "t1", 2, true, "tab").blockingFirst()
        assertEquals(200, response.code())
        val url = sent.single().url
        assertEquals("/moment/v1/moments/list", url.encodedPath)
        assertEquals("recommend", url.queryParameter("category"))
        assertNull(url.queryParameter("moment_id"))
        assertEquals("2", url.queryParameter("page"))
        assertEquals("true", url.queryParameter("same_city"))
        assertEquals("tab", url.queryParameter("tab_id"))
    }
}
