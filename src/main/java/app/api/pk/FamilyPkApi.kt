/*
 * Declares Retrofit endpoints for family and league PK. They cover starting a PK between two
 * rooms, answering invites and end requests, reporting game scores, picking game users, and
 * fetching live lists, settlement, friend and contribution data. Each method returns an unexecuted
 * Call wrapping ResponseBaseBean, so the caller decides whether to enqueue or execute it.
 * Form-encoded methods send their fields in the request body, GET methods put their arguments in
 * the query string, and leaguePkExemptPunish sends a serialized object.
 */
package app.api.pk

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.pk.bean.PKContributionBean
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueFriendsCPBean
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueNonPunishRequestBody
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueRewardPunishBean
import com.daltavia.core.common.api.ResponseBaseBean

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 其他 PK 相关接口
 */
interface FamilyPkApi {
    /**
     * A null timeDuration is left out of the form rather than sent empty, because Retrofit skips
     * null field values.
     */
    @POST("/live/v1/family/pk_start")
    @FormUrlEncoded
    fun pkStart(
        @Field("room_id") roomId: String,
        @Field("target_room_id") targetRoomId: String,
        @Field("time_duration") timeDuration: Int?
    ): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/live/v1/family/pk_invite_ope")
    fun pkInviteOpe(
        @Field("invite_id") inviteId: String,
        @Field("ope") ope: Int?
    ): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/live/v1/family/accept_outer_audio")
    fun acceptOuterAudio(
        @Field("room_id") roomId: String,
        @Field("ope") ope: Int?
    ): Call<ResponseBaseBean<Any>>


    @FormUrlEncoded
    @POST("/live/v1/family/sud_scores_report")
    fun sudScoresReport(
        @Field("sud_room_id") sudRoomId: String,
        @Field("sud_id") sudId: String,
        @Field("scores") scores: String
    ): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/live/v1/rooms/sud_game/selection_users")
    fun selectionUsers(
        @Field("room_id") roomId: String,
        @Field("mic_num") micNum: Int?,
        @Field("uid") uid: String,
        @Field("ope") ope: Int?,
        @Field("unique_id") uniqueId: String
    ): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/live/v1/family/pk_end_response")
    fun pkEndResponse(
        @Field("room_id") roomId: String,
        @Field("invite_id") inviteId: String,
        @Field("ope") ope: Int?
    ): Call<ResponseBaseBean<Any>>

    @GET("/live/v1/family/pk_living_list")
    fun pkLivingList(@Query("room_id") currentRoomId: String): Call<ResponseBaseBean<FamilyListWrapper>>

    @POST("/live/v1/family/pk_end_request")
    @FormUrlEncoded
    fun pkEndRequest(@Field("room_id") roomId: String): Call<ResponseBaseBean<Any>>

    /**
     * This call and leaguePkFriends both use halls paths and take room_id with an optional pk_id,
     * which Retrofit drops from the query when it is null.
     */
    @GET("/live/v1/halls/pk_settle_page")
    fun pkSettlePage(@Query("room_id") roomId: String, @Query("pk_id") pKid: Int?): Call<ResponseBaseBean<PKLeagueRewardPunishBean>>

    @GET("/live/v1/halls/leaguepk_friends")
    fun leaguePkFriends(
        @Query("room_id") roomId: String,
        @Query("pk_id") pkId: Int?
    ): Call<ResponseBaseBean<PKLeagueFriendsCPBean>>

    /**
     * This call has no FormUrlEncoded, so the body object is serialized by whichever converter the
     * Retrofit instance was built with.
     */
    @POST("/live/v1/halls/leaguepk_exempt_punish")
    fun leaguePkExemptPunish(@Body body: PKLeagueNonPunishRequestBody): Call<ResponseBaseBean<Any>>

    /**
     * Unlike the other paths here, this one is outside /live, but its leading slash still makes it
     * absolute from the host root.
     */
    @GET("/v1/room_intimate/join_auxiliary")
    fun joinAuxiliary(@Query("room_id") roomId: String): Call<ResponseBaseBean<PKContributionBean>>
}
