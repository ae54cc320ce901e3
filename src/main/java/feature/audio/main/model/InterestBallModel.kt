/*
 * Declares the interest-ball room's HTTP calls as a Retrofit interface and hands out its
 * implementation from RetrofitProvider. Each method only builds a Call, which
 * InterestBallPresenterImpl enqueues through HttpLauncher before reading the answer's body. Room
 * and mic calls take the room's ids as strings, the mic calls answer with the room's members, and
 * the member calls use the members and member-asset paths.
 */
package feature.audio.main.model

import app.api4.RetrofitProvider
import cn.com.bririrel.bean.BallLikeRequestBody
import cn.com.bririrel.bean.BallLikeResponseBody
import cn.com.bririrel.bean.BallMembersInfoResponse
import cn.com.bririrel.bean.CloseInterestBallResponse
import cn.com.lorlalor.bean.InterestBallRoom
import cn.com.lorlalor.bean.LiveMember
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The interest-ball room's requests: the room and its mics (v1/interest_ball/...), and the member
 * card's, which go where the member detail page sends them.
 */
class InterestBallModel {
    interface Api {
        @FormUrlEncoded
        @POST("v1/interest_ball/create")
        fun createRoom(@Field("name") name: String?, @Field("interest_ids") interestIds: String?): Call<ResponseBaseBean<InterestBallRoom?>?>

        @GET("v1/interest_ball/room_info")
        fun getRoomInfo(@Query("room_id") roomId: String?, @Query("mode") mode: Int,
                        @Query("source") source: Int): Call<ResponseBaseBean<InterestBallRoom?>?>

        @FormUrlEncoded
        @POST("v1/interest_ball/leave")
        fun leaveRoom(@Field("room_id") roomId: String?, @Field("live_id") liveId: String?): Call<ResponseBaseBean<Any?>?>

        @FormUrlEncoded
        @POST("v1/interest_ball/close")
        fun closeRoom(@Field("live_id") liveId: String?): Call<ResponseBaseBean<CloseInterestBallResponse?>?>

        @FormUrlEncoded
        @POST("v1/interest_ball/apply_mic")
        fun applyMic(@Field("room_id") roomId: String?, @Field("live_id") liveId: String?,
                     @Field("type") type: Int): Call<ResponseBaseBean<Any?>?>

        /**
         * The join_mic, leave_mic, switch_mic and mic_status calls all answer with the room's
         * members, which the presenter passes on to the view.
         */
        @FormUrlEncoded
        @POST("v1/interest_ball/join_mic")
        fun joinMic(@Field("live_id") liveId: String?, @Field("type") type: Int,
                    @Field("status") status: Int): Call<ResponseBaseBean<BallMembersInfoResponse?>?>

        @FormUrlEncoded
        @POST("v1/interest_ball/leave_mic")
        fun leaveMic(@Field("room_id") roomId: String?, @Field("live_id") liveId: String?,
                     @Field("member_id") memberId: String?): Call<ResponseBaseBean<BallMembersInfoResponse?>?>

        @FormUrlEncoded
        @POST("v1/interest_ball/switch_mic")
        fun switchMic(@Field("live_id") liveId: String?, @Field("member_id") memberId: String?,
                      @Field("status") status: Int): Call<ResponseBaseBean<BallMembersInfoResponse?>?>

        @FormUrlEncoded
        @POST("v1/interest_ball/mic_status")
        fun reportMicStatus(@Field("room_id") roomId: String?, @Field("live_id") liveId: String?,
                            @Field("status") status: Int): Call<ResponseBaseBean<BallMembersInfoResponse?>?>

        @FormUrlEncoded
        @POST("v1/interest_ball/invite")
        fun invite(@Field("live_id") liveId: String?, @Field("member_id") memberId: String?): Call<ResponseBaseBean<Any?>?>

        @GET("members/v1/info")
        fun getMember(@Query("member_id") memberId: String?): Call<ResponseBaseBean<LiveMember?>?>

        @GET("members/v1/relation")
        fun getRelation(@Query("target_id") targetId: String?): Call<ResponseBaseBean<BallLikeResponseBody?>?>

        /**
         * This call is not form-encoded like the others: Retrofit's converter serializes the whole
         * BallLikeRequestBody as the request body.
         */
        @POST("members/v1/like_or_not")
        fun like(@Body body: BallLikeRequestBody): Call<ResponseBaseBean<BallLikeResponseBody?>?>

        @FormUrlEncoded
        @POST("members/v1/relations/unblock")
        fun unblock(@Field("target_id") targetId: String?): Call<ResponseBaseBean<Any?>?>

        /**
         * The presenter always sends a count of 1 and the scene type "interest_ball", with all
         * target ids joined by commas into one field.
         */
        @FormUrlEncoded
        @POST("member-asset/v1/send_gifts")
        fun sendGift(@Field("gift_id") giftId: Int, @Field("gift_count") count: Int,
                     @Field("scene_type") sceneType: String?, @Field("scene_id") sceneId: String?,
                     @Field("target_id") targetId: String?): Call<ResponseBaseBean<Any?>?>
    }

    /**
     * api is a getter, not a stored value, so every read asks RetrofitProvider for the Api again
     * and nothing here holds the instance.
     */
    val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
}
