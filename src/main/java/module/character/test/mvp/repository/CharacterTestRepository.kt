/*
 * Posts the answers to members/v1/character_test through a Retrofit service.
 */
package module.character.test.mvp.repository

import app.api4.RetrofitProvider
import cn.com.elradex.character_test.bean.CharacterTestRequestBody
import cn.com.elradex.member.bean.CharacterTestResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Sends the character test's answers; the server answers with the member's result. */
class CharacterTestRepository {
    interface Api {
        @POST("members/v1/character_test")
        fun submit(@Body body: CharacterTestRequestBody): Call<ResponseBaseBean<CharacterTestResult?>?>
    }

    /**
     * A getter, so each read asks RetrofitProvider for the Api again.
     */
    val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
}
