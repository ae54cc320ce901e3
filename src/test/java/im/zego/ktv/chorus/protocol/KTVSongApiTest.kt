/*
 * Checks that KTVSongApi builds the song-menu and collect-song requests as expected, and that Gson
 * reads the song page from the answer. Each test gets its API from api(). Its OkHttp interceptor
 * records every outgoing request in sent and answers it at once with the given JSON and status
 * 200, so nothing leaves the process. The assertions then read the recorded request and the parsed
 * body.
 */
package im.zego.ktv.chorus.protocol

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

class KTVSongApiTest {

    /**
     * Filled by the interceptor in call order. Both tests read it with single(), so each must make
     * exactly one call.
     */
    private val sent = mutableListOf<Request>()

    private fun api(body: String): KTVSongApi {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The base URL only gives Retrofit a host to resolve paths against, because the
        // interceptor answers before any connection is made.
        return Retrofit.Builder().baseUrl("http://app.test/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(KTVSongApi::class.java)
    }

    @Test
    fun aSongMenuPageIsAskedForByTagAndPageAndReadWithItsSongs() {
        // The answer uses snake_case keys such as song_id and has_more, which must land in songId
        // and hasMore below.
        val page = api("""{"code":0,"data":{"songs":[{"song_id":"s1","song_name":"Moon","krc_token":"k"}],"has_more":true}}""")
            .getCustomSongListByTag("hot", 2).execute().body()!!.data!!
        assertEquals("/live/v1/ktv/song_menu", sent.single().url.encodedPath)
        assertEquals("hot", sent.single().url.queryParameter("tag_id"))
        assertEquals("2", sent.single().url.queryParameter("page"))
        assertEquals("s1", page.songs.single().songId)
        assertEquals("Moon", page.songs.single().songName)
        assertEquals(true, page.hasMore)
    }

    @Test
    fun collectingASongPostsRoomSongAndType() {
        api("""{"code":0}""").collectSong(null, "s1", 1).execute()
        // Writes the request's form body into an okio Buffer so it can be read back as text.
        val form = Buffer().also { sent.single().body!!.writeTo(it) }.readUtf8()
        assertEquals("/live/v1/ktv/collect_song", sent.single().url.encodedPath)
        // The null first argument is left out of the form entirely, so only song_id and n_type are
        // sent, in that order.
        assertEquals("song_id=s1&n_type=1", form)
    }
}
