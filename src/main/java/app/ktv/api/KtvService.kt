package app.ktv.api

import com.fennevik.bean.KTVScoreReportBean
import com.fennevik.bean.KtvRoleListBean
import com.fennevik.bean.KtvSingersWrapper
import com.fennevik.bean.KtvSongInfo
import com.fennevik.bean.KtvSongScoreBean
import com.fennevik.bean.OrderListBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body
/**
 * @description KTV服务接口
 */
interface KtvService {
    /**
     * 候麦列表
     */
    @GET("/live/v1/ktv/quick_singer_list")
    fun getQuickSingerList(
        @Query("page") page: Int
    ): Call<ResponseBaseBean<KtvSingersWrapper>>

    /**
     * 已点列表
     */
    @GET("/live/v1/ktv/order_list")
    fun getOrderList(
        @Query("room_id") roomId: Int
    ): Call<ResponseBaseBean<OrderListBean>>

    /**
     * 切歌
     * NOTE: 切换当前演唱的歌曲
     */
    @FormUrlEncoded
    @POST("/live/v1/ktv/cut_song")
    fun cutSong(
        @Field("room_id") roomId: Int,
        @Field("song_id") songId: String,
        @Field("unique_id") uniqueId: String,
        @Field("duration") duration: Long,
        @Field("cp_id") cpId: String? = null
    ): Call<ResponseBaseBean<Any>>

    /**
     * 结算
     */
    @FormUrlEncoded
    @POST("live/v1/ktv/song_end_settle")
    fun settleSongEnd(
        @Field("unique_id") uniqueId: Int?,
        @Field("song_id") songId: String,
        @Field("room_id") roomId: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * 置顶点歌
     */
    @FormUrlEncoded
    @POST("/live/v1/ktv/set_top")
    fun setTop(
        @Field("room_id") roomId: Int,
        @Field("song_id") songId: String,
        @Field("unique_id") uniqueId: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * KTV 房间所有参与者列表
     */
    @GET("/live/v1/ktv/participant_list")
    fun getParticipantList(
        @Query("room_id") roomId: Int
    ): Call<ResponseBaseBean<KtvRoleListBean>>

    /**
     * 删除点歌
     */
    @FormUrlEncoded
    @POST("/live/v1/ktv/delete_song")
    fun deleteSong(
        @Field("room_id") roomId: Int,
        @Field("song_id") songId: String,
        @Field("unique_id") uniqueId: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * 获取推荐歌曲
     */
    @GET("/live/v1/ktv/rec_song")
    fun recSong(
        @Query("room_id") roomId: Int,
        @Query("singer_name") songName: String
    ): Call<ResponseBaseBean<KtvSongInfo>>

    /**
     * 下单指定歌曲
     */
    @FormUrlEncoded
    @POST("/live/v1/ktv/order_song")
    fun orderSong(
        @Field("room_id") roomId: Int,
        @Field("song_id") songId: String,
        @Field("lrc_token") lrcToken: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * 切换麦
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_switch")
    fun micSwitch(
        @Field("room_id") roomId: String,
        @Field("type") type: Int
    ): Call<ResponseBaseBean<String>>

    /**
     * 分数上报接口
     */
    @POST("live/v1/ktv/report_score_newly")
    fun reportScore(@Body body: KTVScoreReportBean): Call<ResponseBaseBean<KtvSongScoreBean>>
}
