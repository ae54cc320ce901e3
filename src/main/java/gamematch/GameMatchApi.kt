/*
 * Declares Retrofit endpoints for game matching. One GET reads a user's game info through query
 * parameters. Two form-encoded POSTs send scene and room ids to replay or cancel a play-together
 * match. Each method returns a Call wrapping ResponseBaseBean, so the caller decides when to
 * execute or enqueue it.
 */
package gamematch

import com.cydanix.dranolor.dranolor_api.gamematch.bean.GmMemberPlayGameInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GameMatchApi {


    /**
     * 获取指定用户的游戏信息接口
     *
     * @param targetId 目标用户 ID
     * @param gameType 游戏类型
     * @return Call 包含响应基类和游戏用户信息
     */
    @GET("/live/v1/game/user_game_info")
    fun getUserGameInfo(
        @Query("uid") targetId: String,
        @Query("game_ty") gameType: Int
    ): Call<ResponseBaseBean<GmMemberPlayGameInfo>>

    /**
     * 再来一局接口
     */
    @FormUrlEncoded
    @POST("/live/v1/match/play_together/play_again")
    fun playAgain(
        @Field("scene_id") sceneId: Long?,
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * 取消开黑匹配接口
     */
    @FormUrlEncoded
    @POST("/live/v1/match/play_together/cancel")
    fun cancelPlayTogether(
        @Field("scene_id") sceneId: Long?,
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<Any>>


}
