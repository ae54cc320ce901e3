/*
 * Checks the requests that EchoApi's Retrofit declarations build: the method, path, form body and
 * query, with no server involved. Each test calls one API method, takes the request from the
 * returned Call and compares its parts with fixed strings.
 */
package echo.api

import okhttp3.Request
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class EchoApiTest {

    // Built the way RetrofitProvider builds each service; Call.request() forms the request without sending it.
    private val api = Retrofit.Builder().baseUrl("http://api.test/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(EchoApi::class.java)

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8. The !! makes the test fail
     * on a request with no body, such as a GET.
     */
    private fun Request.form() = Buffer().also { body!!.writeTo(it) }.readUtf8()

    @Test
    fun gameMatchJoinsThePlayTogetherPoolByFormPost() {
        // 9876543210 is beyond the Int range, so the form checks that scene_id goes out as the
        // full long value.
        val request = api.joinGameMatch(3, 9876543210L, "room").request()
        assertEquals("POST", request.method)
        // The full URL joins the base URL's scheme and host with the method's path.
        assertEquals("http://api.test/live/v1/match/play_together/join_pool", request.url.toString())
        assertEquals("game_ty=3&scene_id=9876543210&scene=room", request.form())
    }

    @Test
    fun startMatchSendsGameCancelAndPageAndFindRoomSendsTheGameType() {
        val start = api.startMatchGameRoom(5, 1, 2).request()
        assertEquals("/live/v1/activity/game_player/match", start.url.encodedPath)
        assertEquals("game_ty=5&cancel=1&page=2", start.form())
        val find = api.findGameRoom(7).request()
        assertEquals("/live/v1/rooms/recommend_game_room", find.url.encodedPath)
        assertEquals("game_ty=7", find.form())
    }

    @Test
    fun encounterMatchAndPretendMatchAreGetsWithTheTargetAsText() {
        val meet = api.encounterMeetMatch().request()
        assertEquals("GET", meet.method)
        assertEquals("/v1/match/active/meet", meet.url.encodedPath)
        // The space in "u 1" checks that the query value decodes back unchanged.
        val pretend = api.pretendMatch("u 1").request()
        assertEquals("/v1/match/pretend_matching", pretend.url.encodedPath)
        assertEquals("u 1", pretend.url.queryParameter("target_id"))
    }

    @Test
    fun remainingEncounterCountPathCarriesNoTrailingSpace() {
        // The encoded path is compared exactly, so a trailing space would show up as %20 and fail.
        assertEquals("/v1/match/active/meet_num", api.getEncounterRemainCount().request().url.encodedPath)
    }

    @Test
    fun onMicRedPacketTipRoomIsReadFromTheMemberAssetService() {
        val request = api.getOnMicRedPacketTipRoom().request()
        assertEquals("GET", request.method)
        assertEquals("/member-asset/v1/sign_mic_activity/tip_room", request.url.encodedPath)
    }
}
