package app.modules.shared.api.live.call

import cn.com.elradex.member.bean.VideoRoom
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The 1:1 call invitation requests. */
interface LiveCallService {
    /**
     * Answers a call invitation from otherId: scene 0 accepts, 1 declines, 2 timed out. An accepted
     * call gives the room it opens (invite mode 6 video, 7 audio).
     */
    @FormUrlEncoded
    @POST("live/v1/call/request")
    fun requestCall(
        @Field("target_id") otherId: String?,
        @Field("scene_id") sceneId: Int,
        @Field("invite_mode") inviteMode: Int?,
        @Field("match_type") matchType: Int?
    ): Call<ResponseBaseBean<VideoRoom>>

    /** Enters the call room [roomId] once its screen opens; gives the room's state (or nothing new). */
    @FormUrlEncoded
    @POST("live/v1/call/enter")
    fun enterRoom(
        @Field("room_id") roomId: String?,
        @Field("live_id") liveId: String?
    ): Call<ResponseBaseBean<VideoRoom>>

    /** Hangs up the call in [roomId] with the peer [targetId]. */
    @FormUrlEncoded
    @POST("live/v1/call/hang_up")
    fun hangUp(
        @Field("room_id") roomId: String?,
        @Field("live_id") liveId: String?,
        @Field("target_id") targetId: String?
    ): Call<ResponseBaseBean<Any>>

    /** Asks the peer [targetId] for a like during the call. */
    @FormUrlEncoded
    @POST("live/v1/call/like")
    fun sendLike(
        @Field("target_id") targetId: String,
        @Field("call_type") callType: Int,
        @Field("live_id") liveId: String?
    ): Call<ResponseBaseBean<Any>>
}
