/*
 * Checks the HTTP requests GameApi builds by routing Retrofit through an OkHttp interceptor. The
 * interceptor records each request in seen and answers with a fixed JSON body, so no network is
 * used.
 */
package app.game.network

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

class GameApiTest {

    private var seen: Request? = null

    /**
     * The interceptor never calls proceed, so every call ends here with code 0 and null data.
     */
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
        .create(GameApi::class.java)

    /**
     * Writes the recorded request body into an okio Buffer and reads it back as UTF-8, giving the
     * raw form-encoded text.
     */
    private fun form() = Buffer().also { seen!!.body!!.writeTo(it) }.readUtf8()

    @Test
    fun gameReadyIsPostedWithTheRoomAndSudGame() {
        api.setGameReady(12, 1, "g7", "sud-3").execute()
        assertEquals("POST /v1/game/ready", "${seen!!.method} ${seen!!.url.encodedPath}")
        // Fields appear in argument order, so 12, 1, "g7" and "sud-3" become room_id, ope, game_id
        // and sud_room_id.
        assertEquals("room_id=12&ope=1&game_id=g7&sud_room_id=sud-3", form())
    }

    @Test
    fun assetDeductionWithoutSceneLeavesSceneIdOut() {
        api.deductAsset(3, "game", null, "gold").execute()
        val url = seen!!.url
        assertEquals("/member-asset/v1/deduct_asset", url.encodedPath)
        // The null third argument must leave scene_id out of the query entirely, not send it
        // empty.
        assertEquals(setOf("count", "scene_type", "sku_type"), url.queryParameterNames)
    }
}
