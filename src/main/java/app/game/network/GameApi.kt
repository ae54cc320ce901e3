/*
 * Retrofit endpoints for game readiness, the game login code, asset deduction and play-together
 * reporting; each call returns an unexecuted `Call`.
 */
package app.game.network

import com.quararo.game.game_engine_sud.sud.game.bean.GameCodeWrapper
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GameApi {


    /**
     * Sends a form post that links the app room to the game room; Retrofit leaves out a null
     * `room_id` field.
     */
    @FormUrlEncoded
    @POST("/v1/game/ready")
    fun setGameReady(
        @Field("room_id") room_id: Int?,
        @Field("ope") ope: Int,
        @Field("game_id") game_id: String,
        @Field("sud_room_id") sud_room_id: String,
    ): Call<ResponseBaseBean<Any>?>

    /**
     * 获取SUD游戏的Code
     */
    @GET("/v1/game/sud/login")
    fun login(): Call<ResponseBaseBean<GameCodeWrapper>?>

    /**
     * The deduction is a GET whose values go in the query string; Retrofit drops `scene_id` when
     * it is null.
     */
    @GET("/member-asset/v1/deduct_asset")
    fun deductAsset(
        @Query("count") count: Int,
        @Query("scene_type") scene: String,
        @Query("scene_id") sceneId: Int?,
        @Query("sku_type") sku_type: String
    ): Call<ResponseBaseBean<Any>?>

    /**
     * Form post reporting the play-together scene; a null `scene_id` sends an empty form.
     */
    @FormUrlEncoded
    @POST("/live/v1/match/play_together/report_sdk")
    fun reportPlayTogether(
        @Field("scene_id") sceneId: Long?,
    ): Call<ResponseBaseBean<Any>?>
}
