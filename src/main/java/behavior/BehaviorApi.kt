/*
 * Declares the Retrofit form-encoded POST that sends one behavior event as scene, action and a
 * JSON string field.
 */
package behavior

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 用户行为上报接口
 */
interface BehaviorApi {
    @POST("/v1/room_intimate/report/behavior_event")
    @FormUrlEncoded
    fun reportBehavior(
        @Field("scene") scene: String,
        @Field("action") action: String,
        @Field("event_data") body: String
    ): Call<ResponseBody>
}
