/*
 * Checks BannerApi's banner_list request and how its answer is parsed, using an interceptor that
 * keeps the last request and returns a fixed body.
 */
package app.ads.api

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BannerApiTest {

    private var seen: Request? = null

    private val api = Retrofit.Builder()
        .baseUrl("https://api.test.invalid/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"code":0,"data":{"open_screen_cd":120,"live_page":[{}]}}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(BannerApi::class.java)

    @Test
    fun bannerListIsFetchedWithTypeAndParsedIntoAdsBean() {
        // The body's open_screen_cd of 120 lands in appAdCd, and the one-element live_page list
        // lands in liveAds.
        val body = api.getBanners(3).execute().body()!!
        assertEquals("GET", seen!!.method)
        assertEquals("/v1/activity/banner_list", seen!!.url.encodedPath)
        assertEquals("3", seen!!.url.queryParameter("banner_type"))
        assertEquals(120L, body.data!!.appAdCd)
        assertEquals(1, body.data!!.liveAds!!.size)
    }

    @Test
    fun bannerListWithoutTypeLeavesTheChoiceToTheServer() {
        // Called without an argument, no banner_type parameter is sent at all, because Retrofit
        // omits a query whose value is null.
        api.getBanners().execute()
        assertNull(seen!!.url.queryParameter("banner_type"))
    }
}
