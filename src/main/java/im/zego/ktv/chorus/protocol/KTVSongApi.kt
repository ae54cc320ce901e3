package im.zego.ktv.chorus.protocol

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ResponseBaseBean

import im.zego.ktv.chorus.model.ktv.NewSongListInfo
import im.zego.ktv.chorus.model.ktv.TopSongInfo

/**
 * KTV歌曲请求Api
 */
interface KTVSongApi {
    /**
     * 获取已点或者收藏的列表
     */
    @GET("/live/v1/ktv/favorite_song_list")
    fun getCollectOrSingedList(@Query("n_type")nType:Int?, @Query("page") page: Int?): Call<ResponseBaseBean<NewSongListInfo>>


    /**
     *歌单上获取自定义歌单列式
     */
    @GET("/live/v1/ktv/song_menu")
    fun getCustomSongListByTag(@Query("tag_id") tagId: String?, @Query("page") page: Int?): Call<ResponseBaseBean<TopSongInfo>>

    /**
     * 收藏音乐
     */
    @FormUrlEncoded
    @POST("/live/v1/ktv/collect_song")
    fun collectSong(@Field("room_id") roomId: Int?, @Field("song_id") songId: String?, @Field("n_type") nType: Int): Call<ResponseBaseBean<Any>>

    /**
     * 获取个人信息
     */
    @GET("members/v1/info")
    fun getMemberInfo(@Query("member_id") memberId: String?): Call<ResponseBaseBean<Member>>


}
