/*
 * Checks PetGardenApi's garden energy calls against an OkHttp interceptor. It records the request
 * in seen and answers every call with energy 35 and can_get_cp_reward 1, so both the request line
 * and the Gson parsing can be asserted.
 */
package app.garden.api

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PetGardenApiTest {

    private var seen: Request? = null

    private val api = Retrofit.Builder()
        .baseUrl("https://api.test.invalid/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"code":0,"data":{"energy":35,"can_get_cp_reward":1}}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PetGardenApi::class.java)

    @Test
    fun gardenEnergyIsReadFromTheGardenEndpoint() {
        // The !! on body and data fail the test if the response does not parse into a data object.
        val energy = api.getGardenEnergy().execute().body()!!.data!!
        assertEquals("GET /v1/garden/energy", "${seen!!.method} ${seen!!.url.encodedPath}")
        // The JSON integers 35 and 1 must arrive as Long values on the parsed object.
        assertEquals(35L, energy.energy)
        assertEquals(1L, energy.can_get_cp_reward)
    }

    @Test
    fun cpRewardIsClaimedByABarePost() {
        api.claimCpReward().execute()
        assertEquals("POST /v1/garden/energy/cp_reward", "${seen!!.method} ${seen!!.url.encodedPath}")
        // A content length of 0 shows that the claim POST carries an empty body with no fields.
        assertEquals(0L, seen!!.body!!.contentLength())
    }
}
