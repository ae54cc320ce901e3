/*
 * Declares the HTTP endpoints the room and live features use, as a Retrofit service interface
 * whose implementation is built by create(). Each method only describes one request: its verb, its
 * path and how each argument is sent. No request is sent until a returned Call is executed or
 * enqueued, a returned Observable is subscribed, or a suspend method is awaited. Paths that start
 * with a slash resolve against the host root, and paths without one resolve under the base URL's
 * path. Null arguments are left out of the request. For a List argument, its key is repeated once
 * per element. Many endpoints are declared twice: once near the top, and again in the later group
 * with looser nullability.
 */
package app.api.room

import com.cydanix.core.common.data.ralrirel.AllRelationWrapper
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.cydanix.core.common.data.zalvonor.ZalvonorSendCpBean
import com.cydanix.core.common.data.live.OnMicRedPacketBean
import com.cydanix.core.common.data.live.PublicLiveRoomListBean
import com.cydanix.core.common.data.live.RecruitSummary
import com.cydanix.core.common.data.live.TaskWrapper
import com.cydanix.core.common.data.live.WarningTipsBean
import com.cydanix.core.common.data.member.FollowInfo
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.core.common.data.report.BuryReportLogBody
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorToken
import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper
import com.cydanix.feature.config.bean.PublicLiveCategoryBean
import com.cydanix.dranolor.dranolor_api.bean.AddFriendApplyBean
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.bean.BeneCardInfo
import com.cydanix.dranolor.dranolor_api.bean.BuyUnlockResultBean
import com.cydanix.dranolor.dranolor_api.bean.CaptainCardResponseBean
import com.cydanix.dranolor.dranolor_api.bean.CheckAddPlaymateBean
import com.cydanix.dranolor.dranolor_api.bean.EncourageKtvResult
import com.cydanix.dranolor.dranolor_api.bean.FamilyRedPacketBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorManagerMemberListBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorMemberListBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorNotify
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.HandHoldPopupBean
import com.cydanix.dranolor.dranolor_api.bean.HandHoldRequest
import com.cydanix.dranolor.dranolor_api.bean.HandHoldResponse
import com.cydanix.dranolor.dranolor_api.bean.HeartResponse
import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.cydanix.dranolor.dranolor_api.bean.LiveGameConfigWrapper
import com.cydanix.dranolor.dranolor_api.bean.MatchResultWrapper
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import com.cydanix.dranolor.dranolor_api.bean.PopBossData
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBackgroundResult
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBannerActivityData
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatId
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgListWrapper
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveCreateRoomCheckBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditTopicBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveExchangeBgResult
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveImageResult
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveLeagueAppointmentMemberList
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveOwnRoomConfigBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePayInfo
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePlaymateWrapper
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveRedPackageProgressBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveTaskInfoBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveWeddingReserveResult
import com.cydanix.dranolor.dranolor_api.bean.QiaomenMember
import com.cydanix.dranolor.dranolor_api.bean.RainFloatRoomResult
import com.cydanix.dranolor.dranolor_api.bean.RedPacketBean
import com.cydanix.dranolor.dranolor_api.bean.RewardDetailBean
import com.cydanix.dranolor.dranolor_api.bean.RoomRewardInfoBean
import com.cydanix.dranolor.dranolor_api.bean.SayHiResultBean
import com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean
import com.cydanix.dranolor.dranolor_api.bean.TqEntryBean
import com.cydanix.dranolor.dranolor_api.bean.TwoActivityDada
import com.cydanix.dranolor.dranolor_api.bean.UploadResult
import com.cydanix.dranolor.dranolor_api.bean.peldetia.AssistResultInfo
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaRankList
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaRewardList
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean.CpHouseInteractResult
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean.SweetHouseBuyResult
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean.SweetHouseShopResult
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.bean.SweetHouseUseResult
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.cydanix.dranolor.dranolor_api.pk.bean.PKFamilyRedRainList
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.bean.MatchResultBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

import app.api4.RetrofitProvider as ApiClient
import app.annotation.MethodAnnotation

import io.reactivex.Observable
import retrofit2.http.PUT
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The interface holds no state. Each method call builds a new request, so one instance can serve
 * any number of callers.
 */
interface DranoLorApi {

    /**
     * Lets callers get a ready instance without handling the provider themselves.
     */
    companion object {
        /**
         * Passes the interface class and the client type to RetrofitProvider's
         * getInstanceWithDefaultUrl. When no type is given, FULL is used.
         */
        fun create(type: ApiClient.ClientType = ApiClient.ClientType.FULL): DranoLorApi =
                ApiClient.getInstanceWithDefaultUrl(type, DranoLorApi::class.java)
    }

    /**
     * Both values go into the URL query. They are non-null Strings, so both keys are always
     * present, even when a value is empty.
     */
    @GET("v1/room_intimate/quit_room")
    fun quitRoom(@Query("room_id") roomId: String,
                 @Query("call_source") callSource: String): Call<ResponseBaseBean<String>>


    /**
     * Sends a form-encoded body. The three Int fields are always sent, and status carries the
     * caller's answer to the invite named by request_id.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_invite_handle")
    fun handleMicInvite(@Field("room_id") roomId: String,
                        @Field("status") status: Int,
                        @Field("request_id") request_id: Int,
                        @Field("mic_num") mic_num: Int): Call<ResponseBaseBean<String>>

    /**
     * The configured converter serializes the whole bean as the request body. The reply is decoded
     * into the same bean type, which lets callers read the server's copy of the message.
     */
    @POST("v1/room_intimate/send_msg")
    fun sendRoomMsg(@Body msgBean: PublicLiveChatMsgBean): Call<ResponseBaseBean<PublicLiveChatMsgBean>>

    /**
     * Fetches one page of the playmate list; page is always sent. The wrapper in the reply may be
     * null.
     */
    @GET("v1/room_intimate/playmate_list")
    fun getPlaymateChatIdList(@Query("page") page: Int): Call<ResponseBaseBean<PublicLivePlaymateWrapper?>>

    /**
     * The caller builds the RequestBody, so its content type and encoding are whatever the caller
     * chose. The leading slash resolves the path from the host root.
     */
    @POST("/v1/room_intimate/set_room_config")
    fun setRoomConfig(@Body requestBody: RequestBody): Call<ResponseBaseBean<Any>>

    /**
     * Reads the room's own config. The reply's type argument is non-null, but the response body
     * itself can still come back empty.
     */
    @GET("/v1/room_intimate/room_config")
    fun getRoomConfig(@Query("room_id") room_id: String): Call<ResponseBaseBean<PublicLiveOwnRoomConfigBean>>

    /**
     * Takes no arguments; the server decides from the session whether a room may be created.
     */
    @GET("/v1/room_intimate/create_check")
    fun createCheck(): Call<ResponseBaseBean<PublicLiveCreateRoomCheckBean>>

    /**
     * Asks the member targetId to take mic slot mic_num in roomId. All three fields are always
     * sent.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_invite")
    fun inviteOnMic(@Field("room_id") roomId: String,
                    @Field("target_id") targetId: String,
                    @Field("mic_num") mic_num: Int): Call<ResponseBaseBean<String>>

    /**
     * Fetches the categories for one tag type. getCategoryList and getFillCardCategories declare
     * the same GET.
     */
    @GET("v1/room_intimate/fill_card")
    fun getTagList(@Query("tag_type_id") tag_type_id: Int): Call<ResponseBaseBean<List<PublicLiveCategoryBean>?>>

    /**
     * Reads the chat relation with targetId. Both the wrapper and the relation may be null in the
     * reply.
     */
    @GET("/members/v1/members/chat_relation")
    fun getMembersChatRelation(@Query("target_id") targetId: String): Call<ResponseBaseBean<MemberPlaymateRelation?>?>

    //获取推广
    @GET("/v1/anchor/public_promote")
    fun getPublicLiveWarningTips(@Query("scene") scene: String): Call<ResponseBaseBean<WarningTipsBean?>?>

    /**
     * label[] is sent once for each element, so [1, 3] becomes label[]=1&label[]=3. An empty list
     * sends no label[] at all, only target_id. The list is only read, although it is declared
     * mutable.
     */
    @FormUrlEncoded
    @POST("v1/match/room/gave_mark")
    fun matchGaveMark(@Field("label[]") list: MutableList<Int>, @Field("target_id") targetId: String): Call<ResponseBaseBean<ApiResult?>?>

    /**
     * A suspend method: awaiting it returns the decoded body directly, not a Call. A non-2xx
     * status throws instead of returning, so callers need a try/catch inside a coroutine.
     */
    @MethodAnnotation
    @GET("v1/garden/room_award/progress")
    suspend fun getRoomAwardProgress(@Query("room_id") room_id: String,
                                     @Query("room_leader_id") room_leader_id: String): RoomRewardInfoBean


    /**
     * Either Int that is null is left out of the form. When both are null, the POST carries an
     * empty form.
     */
    @FormUrlEncoded
    @POST("live/v1/activity/tryst_cp/report_pay_recharge")
    fun reportTrystPayRecharge(@Field("room_id") room_id: Int?,
                               @Field("game_id") game_id: Int?): Call<ResponseBaseBean<ApiResult?>?>

    /**
     * Every query value is nullable and is omitted when null. With all three null, the bare path
     * is requested.
     */
    @GET("live/v1/activity/tryst_cp/reward_detail")
    fun getRewardDetail(@Query("room_id") room_id: Int?,
                        @Query("game_id") game_id: Int?,
                        @Query("level") level: Int?): Call<ResponseBaseBean<RewardDetailBean?>>

    /**
     * Five nullable form fields, each dropped when null. pay_type and rose are independent, so the
     * server gets whichever ones the caller supplied.
     */
    @FormUrlEncoded
    @POST("v1/room/task_relation/lighten_heart")
    fun lightenHeart(@Field("scene_id") scene_id: Int?,
                     @Field("pay_type") pay_type: String?,
                     @Field("rose") rose: Int?,
                     @Field("scene_type") scene_type: String?,
                     @Field("game_id") game_id: Int?): Call<ResponseBaseBean<ApiResult?>?>

    /**
     * Requests the same path as getPopActivity but with GET and no parameters. Only the verb tells
     * the two apart.
     */
    @GET("/v1/activity/pop")
    fun getPop2Activity(): Call<ResponseBaseBean<TwoActivityDada?>?>

    /**
     * A POST whose only value, pop_type, travels in the URL query. The request body is empty.
     */
    @POST("/v1/activity/pop")
    fun getPopActivity(@Query("pop_type") popType: String): Call<ResponseBaseBean<Any?>?>

    /**
     * getRoomCount declares the same GET and decodes it into the same TqEntryBean.
     */
    @GET("/v1/game/self/trial_play_status")
    fun getTqEntryBean(): Call<ResponseBaseBean<TqEntryBean?>?>

    /**
     * No parameters; the task info comes back for the session's member.
     */
    @GET("/v1/anchor/task_info")
    fun getPublicLiveTaskInfo(): Call<ResponseBaseBean<PublicLiveTaskInfoBean?>?>

    /**
     * The value named game_level is sent under the query key level.
     */
    @GET("v1/room/task_relation/pay_info")
    fun payInfo(@Query("room_id") roomId: String,
                @Query("level") game_level: Int): Call<ResponseBaseBean<PublicLivePayInfo?>?>

    /**
     * mode is dropped when null, while page is always sent. So with a null mode, only the page
     * number reaches the server.
     */
    @GET("v1/room/multi_recom")
    fun multi_recom(@Query("mode") mode: Int?,
                    @Query("page") page: Int): Call<ResponseBaseBean<MatchResultWrapper?>?>

    /**
     * type is a non-null Int, so the query always carries it.
     */
    @GET("v1/room/multi_recom_new")
    fun multi_recom_new(@Query("type") type: Int): Call<ResponseBaseBean<MatchResultWrapper?>?>

    /**
     * unique_id[] repeats once per element of unique_ids. An empty list sends only event_source.
     */
    @FormUrlEncoded
    @POST("live/v1/activity/tryst_cp/reception")
    fun tryst_acceptCp(@Field("unique_id[]") unique_ids: List<Int>,
                       @Field("event_source") event_source: String): Call<ResponseBaseBean<ApiResult?>?>

    /**
     * Polls the heart task progress for one room. The reply is decoded as a room message.
     */
    @GET("v1/room/task_heart/progress")
    fun getTaskHeartProgress(@Query("room_id") roomId: String): Call<ResponseBaseBean<DranoLorRoomMsg?>?>

    /**
     * targetId goes out under the key target. taskId is dropped when null, while type is always
     * sent.
     */
    @FormUrlEncoded
    @POST("v1/room/task_heart/round_consummate")
    fun roundConsummate(@Field("room_id") roomId: String,
                        @Field("target") targetId: String,
                        @Field("type") type: Int,
                        @Field("task_id") taskId: Int?): Call<ResponseBaseBean<HeartResponse?>?>

    /**
     * Fetches one page of a room's messages. getRoomMessages requests the same path but decodes
     * the reply into a different bean.
     */
    @GET("v1/room_intimate/pull_room_msgs")
    fun pullRoomMsgs(@Query("room_id") roomId: String, @Query("page") page: Int): Call<ResponseBaseBean<PublicLiveChatMsgListWrapper?>?>

    /**
     * Reads the banner activity data for one room.
     */
    @GET("/v1/activity/banner")
    fun getActivityBanner(@Query("room_id") roomId: String): Call<ResponseBaseBean<PublicLiveBannerActivityData?>?>

    /**
     * is_need_state and room_id are non-null Ints, so they are always in the URL. The two member
     * ids say whose relation is asked for.
     */
    @GET("members/v1/members/relation_all")
    fun requestAllRelation(@Query("is_need_state") is_need_state: Int, @Query("room_id") room_id: Int, @Query("one_id") one_id: String, @Query("other_id") other_id: String): Call<ResponseBaseBean<AllRelationWrapper?>?>

    /**
     * The body object is converted by the configured converter. The reply's data is left untyped.
     */
    @POST("v1/room_intimate/invite_join")
    fun inviteJoinRoom(@Body body: DranoLorInviteFriendBody): Call<ResponseBaseBean<Any?>?>

    /**
     * Gets a fresh room token for roomId. Both the wrapper and the token may be null in the reply.
     */
    @GET("v1/room_intimate/refresh_token")
    fun refreshToken(@Query("room_id") roomId: String): Call<ResponseBaseBean<DranoLorToken?>?>

    /**
     * The DranoLorRoomBody is converted to the request body. Both the wrapper and the room in
     * the reply may be null.
     */
    @POST("v1/room_intimate/join_room")
    fun joinRoom(@Body body: DranoLorRoomBody): Call<ResponseBaseBean<DranoLorRoom?>?>

    /**
     * Posts the edit body and gets the updated room back. editRoomInfo declares the same call with
     * a non-null wrapper.
     */
    @POST("v1/room_intimate/edit")
    fun editRoom(@Body body: PublicLiveEditBody): Call<ResponseBaseBean<DranoLorRoom?>?>

    /**
     * The value named gift_id is sent as the room_id query and is dropped when null. page is
     * always sent.
     */
    @GET("members/v1/members/paid_relation_apply")
    fun paidRelationApply(@Query("room_id") gift_id: Int?, @Query("page") page: Int): Call<ResponseBaseBean<AddFriendApplyBean?>?>

    /**
     * Both query values are non-null Strings. getMemberDetail requests the same path without
     * refer_page.
     */
    @GET("members/v1/info")
    fun getMemberInfo(@Query("member_id") memberId: String, @Query("refer_page") refer_page: String): Call<ResponseBaseBean<Member?>?>

    /**
     * Returns an Observable, so the request is made only when it is subscribed. Each new
     * subscription issues the request again.
     */
    @POST("/members/v1/intimacy_relation/apply")
    fun applyIntimacyRelation(@Body requestBody: RequestBody): Observable<ResponseBaseBean<Any?>?>

    /**
     * Removes targetId from roomId. reason is sent as free text in the form.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/goout")
    fun goOutRoomMember(@Field("room_id") roomId: String,
                        @Field("target_id") targetId: String,
                        @Field("reason") reason: String): Call<ResponseBaseBean<String?>?>

    /**
     * find_female is sent as an Int here. The hi_summary and hi_task_list calls send the same key
     * as a String.
     */
    @GET("/v1/room_intimate/hi_user_list")
    fun getHiUserList(@Query("find_female") find_female: Int): Call<ResponseBaseBean<MemberWrapper?>?>

    /**
     * Lists a room's members for management. getRoomMemberList declares the same GET with a
     * nullable room id.
     */
    @GET("/v1/room_intimate/member_list")
    fun getDranoLorManagerMemberList(@Query("room_id") roomId: String): Call<ResponseBaseBean<DranoLorManagerMemberListBean?>?>

    /**
     * Sends only the uid field. The reply's data is untyped.
     */
    @FormUrlEncoded
    @POST("/members/v1/intimacy_relation/invite_add")
    fun addPartner(@Field(value = "uid") uid: String): Call<ResponseBaseBean<Any?>?>

    /**
     * Posts to the same path as sayHi but adds ids[], once per id. An empty ids list makes the
     * body identical to sayHi's.
     */
    @FormUrlEncoded
    @POST("/v1/room_intimate/say_hi")
    fun invite(@Field(value = "ids[]") ids: List<String>,
               @Field(value = "find_female") find_female: Int): Call<ResponseBaseBean<SayHiResultBean?>?>

    /**
     * Sends find_female alone, with no ids[] field.
     */
    @FormUrlEncoded
    @POST("/v1/room_intimate/say_hi")
    fun sayHi(@Field(value = "find_female") find_female: Int): Call<ResponseBaseBean<SayHiResultBean?>?>

    /**
     * record_id is omitted when null, while reason is always sent. kickOutFeedback declares the
     * same POST.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/kick_out_fb")
    fun gateOutFeedback(@Field(value = "record_id") record_id: Int?,
                        @Field(value = "reason") reason: String): Call<ResponseBaseBean<Any?>?>

    /**
     * Takes no arguments and reads the league announcement wall.
     */
    @GET("/member-asset/v1/league/announcement_wall")
    fun getLeagueAnnouncementWall(): Call<ResponseBaseBean<PublicLiveLeagueAppointmentMemberList?>?>

    /**
     * attack_mode defaults to 0, so a caller that leaves it out still sends attack_mode=0 rather
     * than omitting it. accelerate goes out in its string form.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/red_packet_rain/assist")
    fun assistRedPeldeTia(@Field(value = "room_id") room_id: String,
                            @Field(value = "accelerate") accelerate: Boolean,
                            @Field(value = "mount_id") mountId: Int,
                            @Field(value = "attack_mode") attack_mode: Int = 0): Call<ResponseBaseBean<AssistResultInfo?>?>

    /**
     * When room_id is null, the field is dropped and the POST carries an empty form.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/red_packet_rain/grab")
    fun grabRedRain(@Field(value = "room_id") room_id: Int?): Call<ResponseBaseBean<PeldeTiaRewardList?>?>

    /**
     * Reads the reward rank for one room. getRedPeldeTiaRank declares the same GET with a nullable
     * id.
     */
    @GET("/live/v1/rooms/red_packet_rain/reward_rank")
    fun rankRedRain(@Query(value = "room_id") room_id: String): Call<ResponseBaseBean<PeldeTiaRankList?>?>

    /**
     * room_id is omitted when null. gameId is a Long sent under the key sud_game_id.
     */
    @GET("/v1/game/enter")
    fun enterGame(@Query(value = "room_id") room_id: Int?, @Query(value = "sud_game_id") gameId: Long): Call<ResponseBaseBean<Any?>?>

    /**
     * Mirrors enterGame on the close endpoint, with the same null handling for room_id.
     */
    @GET("/v1/game/close")
    fun closeGame(@Query(value = "room_id") room_id: Int?,
                  @Query(value = "sud_game_id") gameId: Long): Call<ResponseBaseBean<Any?>?>

    /**
     * Looks up one config entry by name. The reply's type argument is declared non-null.
     */
    @GET("/members/v1/config/name")
    fun getConfigByName(@Query(value = "name") name: String): Call<ResponseBaseBean<LiveGameConfigWrapper>>

    /**
     * A suspend POST with no arguments, so its body is empty. A non-2xx status throws when
     * awaited, and a missing body also raises an error rather than returning null.
     */
    @MethodAnnotation
    @POST("/live/v1/rooms/captain_card_ask")
    suspend fun captainCardAsk(): CaptainCardResponseBean

    /**
     * game_type is sent under the key game_ty. All four fields are non-null, so every one is
     * always sent.
     */
    @FormUrlEncoded
    @POST("/live/v1/activity/game_player/summon")
    fun summon(@Field(value = "room_id") room_id: String,
               @Field(value = "game_ty") game_type: Int,
               @Field(value = "game_id") game_id: Long,
               @Field(value = "range") range: Int): Call<ResponseBaseBean<Any?>?>

    /**
     * Answers a game match from target_id with the ope code. game_id is a non-null Long here,
     * unlike in respondGameMatch.
     */
    @FormUrlEncoded
    @POST("/live/v1/activity/game_player/match_response")
    fun matchResponse(@Field(value = "target_id") target_id: String,
                      @Field(value = "game_id") game_id: Long,
                      @Field(value = "ope") ope: Int): Call<ResponseBaseBean<Any?>?>

    /**
     * Both fields are always sent. operateWeddingCeremony declares the same POST with a nullable
     * room id.
     */
    @FormUrlEncoded
    @POST("/live/v1/halls/wedding_opening_ceremony")
    fun openingCeremony(@Field(value = "room_id") room_id: String,
                        @Field(value = "ope") ope: Int): Call<ResponseBaseBean<Any?>?>

    /**
     * start_timestamp is sent as the Long's text and suit_id as an Int. All four fields are always
     * present.
     */
    @FormUrlEncoded
    @POST("/live/v1/halls/wedding_book")
    fun weddingBook(@Field(value = "bridegroom_uid") bridegroom_id: String,
                    @Field(value = "bride_uid") bride_id: String,
                    @Field(value = "start_timestamp") start_timestamp: Long,
                    @Field(value = "suit_id") suit_id: Int): Call<ResponseBaseBean<PublicLiveWeddingReserveResult?>?>

    /**
     * show_type is dropped when null, leaving only room_id in the form.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/switch_showtype")
    fun switchShowType(@Field(value = "room_id") room_id: String,
                       @Field(value = "show_type") show_type: Int?): Call<ResponseBaseBean<Any?>?>

    /**
     * Fetches the hand-hold popup data for targetId.
     */
    @GET("/members/v1/intimacy_relation/hand_hold/popup")
    fun getHandHoldPopup(@Query(value = "target_id") targetId: String): Call<ResponseBaseBean<HandHoldPopupBean?>?>

    /**
     * receive is a non-null Int, so it is always sent with target_id.
     */
    @FormUrlEncoded
    @POST("/v1/game/room_list/reply_invite")
    fun replyInvite(@Field(value = "target_id") targetId: String,
                    @Field(value = "receive") receive: Int): Call<ResponseBaseBean<Any?>?>

    /**
     * reason is an Int here and is omitted when null.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/close_room")
    fun closeCpRoom(@Field("room_id") roomId: String,
                    @Field("reason") reason: Int?): Call<ResponseBaseBean<Any?>?>

    /**
     * A GET, so title and subtitle travel in the URL and are URL-encoded there. Long texts
     * lengthen the URL.
     */
    @GET("/v1/room_intimate/invite_room_msg")
    fun inviteRoomMsg(@Query("room_id") roomId: String,
                      @Query("title") title: String,
                      @Query("sub_title") subTitle: String,
                      @Query("scope") scope: Int): Call<ResponseBaseBean<Any?>?>

    /**
     * Posts only the room id; the reply's data is untyped.
     */
    @FormUrlEncoded
    @POST("/v1/room_intimate/clear_screen_msg")
    fun clearScreenMsg(@Field("room_id") room_id: String): Call<ResponseBaseBean<Any?>?>

    /**
     * Takes targetId off the mic in roomId. Both fields are always sent.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_off")
    fun micOff(@Field("room_id") roomId: String, @Field("target_id") targetId: String): Call<ResponseBaseBean<String?>?>

    /**
     * The reply decodes as HistoryFamilyData. checkFamilyQuota posts to the same path but leaves
     * the data untyped.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/groups/check")
    fun judgeJoinLeague(@Field("target_id") targetId: String, @Field("room_id") roomId: String): Call<ResponseBaseBean<HistoryFamilyData?>?>

    /**
     * Takes no arguments and reads the red packet info.
     */
    @GET("member-asset/v1/groups/red_packet_info")
    fun getRedPacketInfo(): Call<ResponseBaseBean<RedPacketBean?>?>


    /**
     * A POST with room_id and target_id. joinLeagues uses PUT on this same path.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/groups/join")
    fun joinLeague(@Field("room_id") roomId: String, @Field("target_id") targetId: String): Call<ResponseBaseBean<Any?>?>

    /**
     * A PUT to the same path as joinLeague that sends target_id only. The verb is what separates
     * the two requests.
     */
    @FormUrlEncoded
    @PUT("/member-asset/v1/groups/join")
    fun joinLeagues(@Field("target_id") targetId: String): Call<ResponseBaseBean<Any?>?>

    /**
     * A PUT with target_id only; the reply's data is untyped.
     */
    @FormUrlEncoded
    @PUT("/member-asset/v1/groups/refuse")
    fun refuseLeagues(@Field("target_id") targetId: String): Call<ResponseBaseBean<Any?>?>

    /**
     * A POST with room and target. inviteLeagues uses PUT on this same path.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/groups/invite")
    fun inviteLeague(@Field("room_id") roomId: String, @Field("target_id") targetId: String): Call<ResponseBaseBean<Any?>?>

    /**
     * A PUT to the invite path that sends target_id alone.
     */
    @FormUrlEncoded
    @PUT("/member-asset/v1/groups/invite")
    fun inviteLeagues(@Field("target_id") targetId: String): Call<ResponseBaseBean<Any?>?>

    /**
     * Both fields are always sent. changeModeByBook adds book_id on the same path.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/change_mode")
    fun changeMode(@Field("room_id") roomId: String,
                   @Field("mode") mode: Int): Call<ResponseBaseBean<Any?>?>

    /**
     * Like changeMode, but book_id is also always sent.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/change_mode")
    fun changeModeByBook(@Field("room_id") roomId: String,
                         @Field("mode") mode: Int,
                         @Field("book_id") book_id: Int): Call<ResponseBaseBean<Any?>?>

    /**
     * Reads the family red packet state for one room.
     */
    @GET("/live/v1/rooms/family_red_packet/info")
    fun getFamilyRedPacketInfo(@Query("room_id") room_id: String): Call<ResponseBaseBean<FamilyRedPacketBean?>?>

    /**
     * A POST whose two values travel in the URL query, with an empty body. playingFlag goes out as
     * the Boolean's text.
     */
    @POST("/live/v1/rooms/family_red_packet/report")
    fun reportFamilyRedPacket(@Query("room_id") room_id: String,
                              @Query("playing_flag") playingFlag: Boolean): Call<ResponseBaseBean<FamilyRedPacketBean?>?>

    /**
     * scene_type and scene_id default to null, so a caller passing only room_id sends a form
     * containing just room_id.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/pk_rain")
    fun reportFamilyRedRain(@Field(value = "room_id") room_id: String, @Field("scene_type") scene_type: String? = null, @Field("scene_id") scene_id: Int? = null): Call<ResponseBaseBean<MidAutumnInfoBean?>?>

    /**
     * Takes no arguments and reads the floating window info.
     */
    @GET("/live/v1/family/rain_float_window")
    fun getFamilyRedRainInfo(): Call<ResponseBaseBean<RainFloatRoomResult?>?>

    /**
     * scene_id is dropped when null; room_id and scene_type are always sent.
     */
    @GET("/live/v1/family/pk_rain_list")
    fun getFamilyRedRainList(@Query(value = "room_id") room_id: String, @Query(value = "scene_type") scene_type: String, @Query(value = "scene_id") scene_id: Int?): Call<ResponseBaseBean<PKFamilyRedRainList?>?>

    /**
     * room_id is an Int here and is omitted when null.
     */
    @GET("/live/v1/rooms/red_packet_rain/info")
    fun getRedRianInfo(@Query("room_id") room_id: Int?): Call<ResponseBaseBean<PeldeTiaMemberInfo?>?>

    /**
     * Each MultipartBody.Part in images becomes one part of the body, and source rides in the URL.
     * The leading slash resolves from the host root, while uploadImage's path has none.
     */
    @Multipart
    @POST("/members/v1/normal/upload_image")
    fun uploadImages(@Part images: ArrayList<MultipartBody.Part>,
                     @Query("source") source: String): Call<ResponseBaseBean<ArrayList<UploadResult?>?>?>

    /**
     * Sends one prebuilt part. There is no source query, and the reply is decoded into a different
     * bean than uploadImages uses.
     */
    @Multipart
    @POST("members/v1/normal/upload_image")
    fun uploadImage(@Part body: MultipartBody.Part): Call<ResponseBaseBean<List<PublicLiveImageResult>?>?>

    /**
     * Takes no arguments and reads the pop data.
     */
    @GET("/v1/match/pop_boss")
    fun popBoss(): Call<ResponseBaseBean<PopBossData?>?>

    /**
     * ope is always sent, and the reply carries the screen share result.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/projection_live_switch")
    fun projectionLiveSwitch(@Field("room_id") room_id: String, @Field("ope") ope: Int): Call<ResponseBaseBean<ShareScreenResultBean?>?>

    /**
     * A POST with no arguments and an empty body.
     */
    @POST("/v1/game/room_list/invite_to_self")
    fun inviteToSelf(): Call<ResponseBaseBean<Any?>?>


    /**
     * msg_body is form-encoded as given. room_id is dropped when null.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/self_defined_msg")
    fun selfDefinedMsg(@Field("room_id") roomId: Int?, @Field("msg_body") body: String): Call<ResponseBaseBean<DranoLorRoomMsg?>?>


    /**
     * The two price fields default to null and so are left out unless passed. scene_id and gift_id
     * are also dropped when null.
     */
    @FormUrlEncoded
    @POST("members/v1/members/paid_relation")
    fun payToEstablishRelation(@Field("target") targetId: String,
                               @Field("type") type: Int,
                               @Field("scene_id") scene_id: Int?,
                               @Field("scene_type") sceneType: String,
                               @Field("gift_id") gift_id: Int?,
                               @Field("original_gold_pay_pm") original_gold_pay_pm: Int? = null,
                               @Field("discount_gold_pay_pm") discount_gold_pay_pm: Int? = null): Call<ResponseBaseBean<ApiResult?>?>

    /**
     * Reads the relation task progress for one room, decoded as a room message.
     */
    @GET("v1/room/task_relation/process")
    fun getTaskRelationProcess(@Query("room_id") roomId: String): Call<ResponseBaseBean<DranoLorRoomMsg?>?>

    /**
     * Both Ints are omitted when null.
     */
    @FormUrlEncoded
    @POST("v1/room/task_relation/waive_lighten")
    fun waiveLighten(@Field("room_id") room_id: Int?,
                     @Field("game_id") game_id: Int?): Call<ResponseBaseBean<ApiResult?>?>

    /**
     * giftId goes out under the key gift. gift and pack_id are dropped when null.
     */
    @FormUrlEncoded
    @POST("/v1/activity/bene_card/publish")
    fun publishBeneCard(@Field("target") target: String,
                        @Field("content") content: String,
                        @Field("gift") giftId: Int?,
                        @Field("pack_id") pack_id: Int?): Call<ResponseBaseBean<Any?>?>

    /**
     * Reads one card's detail by bene_id.
     */
    @GET("/v1/activity/bene_card/card_detail")
    fun cardDetail(@Query("bene_id") bene_id: String): Call<ResponseBaseBean<BeneCardInfo?>?>

    /**
     * room_id is omitted when null. resetIncome declares the same POST.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/income_reset")
    fun incomeReset(@Field("room_id") room_id: Int?): Call<ResponseBaseBean<ApiResult?>?>

    /**
     * reward_list[] repeats once per string, next to the grab_times count. An empty list sends
     * only room_id and grab_times.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/red_packet_rain/reward")
    fun redRainReward(@Field("room_id") room_id: String,
                      @Field("grab_times") grab_times: Int,
                      @Field("reward_list[]") reward_list: List<String>): Call<ResponseBaseBean<Any?>?>

    /**
     * Chooses a background item for a room. item_id is dropped when null.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/change_bg")
    fun changeBg(@Field("room_id") room_id: String, @Field("item_id") id: Int?): Call<ResponseBaseBean<Any?>?>

    /**
     * A multipart POST: room_id and item_id ride in the URL query, and each image part goes in the
     * body. item_id is omitted when null.
     */
    @POST("member-asset/v1/exchange_bg")
    @Multipart
    fun exchangeBg(@Query("room_id") room_id: String,
                   @Query("item_id") id: Int?,
                   @Part images: ArrayList<MultipartBody.Part>): Call<ResponseBaseBean<PublicLiveExchangeBgResult?>?>

    /**
     * Takes no arguments and reads the room background info.
     */
    @GET("member-asset/v1/room_bg_info")
    fun roomBgInfo(): Call<ResponseBaseBean<PublicLiveBackgroundResult?>?>

    /**
     * gift_id is omitted when null. getGiftInfo declares the same GET.
     */
    @GET("member-asset/v1/gift_info")
    fun getGift(@Query("gift_id") gift_id: Int?): Call<ResponseBaseBean<Gift?>?>

    /**
     * The reply's wrapper type is non-null here, but the response body itself can still be
     * missing.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/smashing_golden_pig")
    fun smashingGoldenPig(@Field("unique_id") unique_id: String,
                          @Field("action") action: Int?): Call<ResponseBaseBean<PublicLiveHitGoldPigMsgData?>>

    /**
     * package_item_id is the only nullable field, and it is dropped when null. The other nine are
     * always sent, including the caller's uuid.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/send_gifts")
    fun sendGift(@Field(value = "gift_id") giftId: Int,
                 @Field(value = "package_item_id") package_gift_id: Int?,
                 @Field(value = "gift_count") count: Int,
                 @Field(value = "target_source") target_source: String,
                 @Field(value = "scene_type") sceneType: String,
                 @Field(value = "scene_id") sceneId: String,
                 @Field(value = "category") category: String,
                 @Field(value = "target_id") targetId: String,
                 @Field(value = "sku_type") sku_type: String,
                 @Field(value = "uuid") uuid: String): Call<ResponseBaseBean<GiftSend?>?>

    /**
     * Sends target_id and also target_id_list[], which repeats once per id. The caller's come_from
     * value is sent too.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/send_gifts_multi")
    fun sendGiftMulti(@Field(value = "gift_id") giftId: Int,
                      @Field(value = "gift_count") count: Int,
                      @Field(value = "target_source") target_source: String,
                      @Field(value = "scene_type") sceneType: String,
                      @Field(value = "scene_id") sceneId: String,
                      @Field(value = "category") category: String,
                      @Field(value = "target_id") targetId: String,
                      @Field(value = "sku_type") sku_type: String,
                      @Field(value = "uuid") uuid: String,
                      @Field(value = "come_from") comeFrome: String,
                      @Field(value = "target_id_list[]") targetIdList: List<String>): Call<ResponseBaseBean<GiftSend?>?>

    /**
     * scene_type and sku_type are Ints here, where sendGift uses Strings. Every nullable field is
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/replaced_send_gifts")
    fun sendReplacedGifts(@Field(value = "gift_id") giftId: Int,
                          @Field(value = "gift_count") count: Int,
                          @Field(value = "target_source") target_source: String,
                          @Field(value = "scene_type") sceneType: Int?,
                          @Field(value = "scene_id") sceneId: String?,
                          @Field(value = "category") category: String,
                          @Field(value = "target_id") targetId: String?,
                          @Field(value = "sku_type") sku_type: Int?): Call<ResponseBaseBean<GiftSend?>?>

    /**
     * scene_type is always sent, and the three nullable Ints are omitted when null.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/send_gifts_mock")
    fun encourageKtvGifts(@Field(value = "scene_type") scene_type: String,
                          @Field(value = "scene_id") scene_id: Int?,
                          @Field(value = "gift_mock_type") gift_mock_type: Int?,
                          @Field(value = "ope") ope: Int?): Call<ResponseBaseBean<EncourageKtvResult?>?>

    /**
     * Reads the chat id for a member and chat type.
     */
    @GET("chats/v1/chat_info")
    fun chatInfo(@Query(value = "target_id") memberId: String, @Query("chat_type") chat_type: String): Call<ResponseBaseBean<PublicLiveChatId?>?>

    /**
     * Reads the star league info for one room.
     */
    @GET("/v1/activity/star_league/info")
    fun getCakeInfo(@Query("room_id") room_id: String): Call<ResponseBaseBean<MidAutumnInfoBean?>?>

    /**
     * Claims the reward for one level in one room. level is always sent.
     */
    @GET("/v1/activity/star_league/reward")
    fun getCake(@Query("room_id") room_id: String, @Query("level") level: Int): Call<ResponseBaseBean<MidAutumnInfoBean?>?>

    /**
     * list is repeated without brackets, so ids a and b become list=a&list=b next to ext.
     */
    @GET("members/v1/siminfo")
    fun getMemberSimInfo(@Query("ext") ext: String, @Query("list") memberIds: List<String>): Call<ResponseBaseBean<List<MemberStateExtModel>?>?>

    /**
     * find_female is a String here and goes into the URL as given.
     */
    @GET("v1/room_intimate/hi_summary")
    fun hiSummary(@Query("find_female") find_female: String): Call<ResponseBaseBean<RecruitSummary?>?>

    /**
     * Same find_female handling as hiSummary.
     */
    @GET("v1/room_intimate/hi_task_list")
    fun hiTaskList(@Query("find_female") find_female: String): Call<ResponseBaseBean<TaskWrapper?>?>

    /**
     * Lists the members knocking at the room's door.
     */
    @GET("v1/room_intimate/knock_door_list")
    fun knockDoorList(@Query("room_id") roomId: String): Call<ResponseBaseBean<List<QiaomenMember>?>?>

    /**
     * targetId is sent under the key target, and type carries the answer.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/knock_door_answer")
    fun knockDoorAnswer(@Field("room_id") roomId: String,
                        @Field("target") targetId: String,
                        @Field("type") type: Int): Call<ResponseBaseBean<Any?>?>

    /**
     * source goes out under the key event_source.
     */
    @FormUrlEncoded
    @POST("v1/match/room/tryst2_cp")
    fun match2(@Field("request_type") request_type: Int,
               @Field("event_source") source: String): Call<ResponseBaseBean<ApiResult?>?>

    /**
     * All three fields are nullable and are each omitted when null. A call without a password
     * sends only the other fields.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/lock")
    fun lock(@Field("room_id") room_id: Int?, @Field("type") type: Int?, @Field("password") password: String?): Call<ResponseBaseBean<Any?>?>

    /**
     * Posts only the room id.
     */
    @FormUrlEncoded
    @POST("/v1/room_intimate/clear_room")
    fun clearRoom(@Field("room_id") roomId: String): Call<ResponseBaseBean<Any?>?>

    /**
     * targetId is sent as target. room_id and type are dropped when null.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/member_role")
    fun setMemberRole(@Field("room_id") room_id: Int?,
                      @Field("type") type: Int?,
                      @Field("target") targetId: String): Call<ResponseBaseBean<ApiResult?>?>

    /**
     * targetId is sent as target. The reply decodes as a notify bean.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/report/notify_scene")
    fun reportCpScene(@Field("room_id") roomId: String,
                      @Field("target") targetId: String,
                      @Field("type") type: Int): Call<ResponseBaseBean<DranoLorNotify?>?>

    /**
     * The log body is serialized by the configured converter.
     */
    @POST("chats/v1/burying_point_log")
    fun reportLog(@Body body: BuryReportLogBody): Call<ResponseBaseBean<Any?>?>

    /**
     * The sign, info and reward calls all decode into the same OnMicRedPacketBean.
     */
    @POST("/member-asset/v1/sign_mic_activity/sign")
    fun micActivitySign(): Call<ResponseBaseBean<OnMicRedPacketBean?>>

    /**
     * A plain GET with no arguments.
     */
    @GET("/member-asset/v1/sign_mic_activity/info")
    fun micActivityInfo(): Call<ResponseBaseBean<OnMicRedPacketBean?>>

    /**
     * A POST with no arguments and an empty body.
     */
    @POST("/member-asset/v1/sign_mic_activity/reward")
    fun getMicActivityPacket(): Call<ResponseBaseBean<OnMicRedPacketBean?>>

    /**
     * The request object is serialized as the body.
     */
    @POST("/members/v1/intimacy_relation/hand_hold")
    fun handHold(@Body request: HandHoldRequest): Call<ResponseBaseBean<HandHoldResponse?>?>

    /**
     * The query key is spelled exactly targetId. scene_type and room_id default to null and are
     * omitted when not passed.
     */
    @GET("/members/v1/intimacy_relation/relation_members")
    fun requestRalrirelFriends(@Query("targetId") targetId: String,
                            @Query("scene_type") scene_type: String? = null,
                            @Query("room_id") room_id: String? = null): Observable<ResponseBaseBean<ArrayList<RalrirelFriendBean?>?>?>

    /**
     * Buys one item for a number of days. Both fields are always sent.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/shopping/buy")
    fun buySweetHouseItem(@Field("item_id") itemId: String,
                          @Field("period_days") periodDays: Int): Call<ResponseBaseBean<SweetHouseBuyResult?>?>


    /**
     * use goes out as the Boolean's text.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/shopping/use")
    fun selectSweetHouseItem(@Field("item_id") itemId: String,
                             @Field("use") use: Boolean): Call<ResponseBaseBean<SweetHouseUseResult?>?>

    /**
     * Lists shop items of one type. getSweetHouseShop declares the same GET.
     */
    @GET("/member-asset/v1/shopping/shop")
    fun getSweetHouseList(@Query("item_type") itemType: Int): Call<ResponseBaseBean<SweetHouseShopResult?>?>

    /**
     * list is repeated once per member id.
     */
    @GET("members/v1/relations/follow_info")
    fun getFollowInfo(@Query("list") memberIds: List<String>): Call<ResponseBaseBean<FollowInfo?>?>


    /**
     * Posts room_id and target_id.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/set_user_in_room_ban_mic_status")
    fun setUserInRoomBanMicStatus(@Field("room_id") roomId: String, @Field("target_id") targetId: String): Call<ResponseBaseBean<Any?>?>

    /**
     * Takes no arguments.
     */
    @GET("members/v1/check/add_playmate")
    fun checkAddPlaymate(): Call<ResponseBaseBean<CheckAddPlaymateBean?>?>

    /**
     * Replies with the updated room.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/training_mode")
    fun trainingMode(@Field("room_id") room_id: String, @Field("ope") ope: Int): Call<ResponseBaseBean<DranoLorRoom?>?>

    /**
     * Posts only the room id.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/transfer_family")
    fun transferFamily(@Field("room_id") room_id: String): Call<ResponseBaseBean<Any?>?>

    /**
     * Returns an Observable, so the request runs on each subscription.
     */
    @GET("/members/v1/intimacy_relation/zalvonor_cp")
    fun zalvonor(@Query("target_id") targetId: String): Observable<ResponseBaseBean<ZalvonorSendCpBean?>?>

    /**
     * Both counts are always sent.
     */
    @FormUrlEncoded
    @POST("v1/room/task_relation/buy_cards")
    fun buyCards(@Field("buy_count") buy_count: Int,
                 @Field("cost_price") cost_price: Int): Call<ResponseBaseBean<BuyUnlockResultBean?>?>

    /**
     * The bean is serialized as the body, and the reply is an Int.
     */
    @POST("/members/v1/relations/follow")
    fun follow(@Body requestBody: ApplyRequestBean): Call<ResponseBaseBean<Int?>?>

    /**
     * Sends a caller-built body to the follow path and returns an Observable.
     */
    @POST("/members/v1/relations/follow")
    fun followByBody(@Body requestBody: RequestBody): Observable<ResponseBaseBean<Int?>?>

    /**
     * interact_type is always sent.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/cp_house_interact")
    fun cpHouseInteract(@Field("room_id") roomId: String,
                        @Field("interact_type") interactType: Int): Call<ResponseBaseBean<CpHouseInteractResult?>?>

    /**
     * status goes out under the key type, next to the token.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/invite_join_reply")
    fun inviteJoinReply(@Field("room_id") roomId: String,
                        @Field("type") status: Int,
                        @Field("token") token: String): Call<ResponseBaseBean<String?>?>

    /**
     * Posts to the reply2 path with the same three fields as inviteJoinReply.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/invite_join_reply2")
    fun inviteJoinReply2(@Field("room_id") roomId: String,
                         @Field("type") type: Int,
                         @Field("token") token: String): Call<ResponseBaseBean<String?>?>

    /**
     * The value named type is sent under the key ope.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/rec_switch")
    fun recSwitch(@Field("room_id") roomId: String,
                  @Field("ope") type: Int): Call<ResponseBaseBean<Any?>?>

    /**
     * A POST with no arguments and an empty body.
     */
    @POST("v1/room/active_report")
    fun activeReport(): Call<ResponseBaseBean<Any?>?>

    /**
     * tagId is sent as mode. Because it has a default but comes before non-default parameters, a
     * caller that wants to skip it must name league_id and family_id.
     */
    @GET("/live/v1/rooms/league_members_rooms")
    fun getLeagueMemberRoomList(@Query("mode") tagId: Int? = null,
                                @Query("league_id") leagueId: String,
                                @Query("family_id") familyId: String,
                                @Query("refresh_count") refresh_count: Int? = null): Call<ResponseBaseBean<PublicLiveRoomListBean?>?>

    /**
     * Moves the caller to slot mic_num.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_jump")
    fun micJump(@Field("room_id") roomId: String,
                @Field("mic_num") mic_num: Int): Call<ResponseBaseBean<String?>?>

    /**
     * type goes out under the key n_type.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_lock")
    fun micLock(@Field("room_id") roomId: String,
                @Field("n_type") type: Int,
                @Field("mic_num") mic_num: Int): Call<ResponseBaseBean<String?>?>

    /**
     * type and mic_num are always sent. applyMic declares the same POST with a nullable room id.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_apply")
    fun micApply(@Field("room_id") roomId: String,
                 @Field("type") type: Int,
                 @Field("mic_num") mic_num: Int): Call<ResponseBaseBean<Any?>?>

    /**
     * targetId is non-null here, so target_id is always present.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_switch")
    fun micSwitch(@Field("room_id") roomId: String,
                  @Field("type") type: Int,
                  @Field("target_id") targetId: String): Call<ResponseBaseBean<String?>?>

    /**
     * The same mic_apply call for callers that hold the room id as read (it may be null).
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_apply")
    fun applyMic(@Field("room_id") roomId: String?,
                 @Field("type") type: Int,
                 @Field("mic_num") micNum: Int): Call<ResponseBaseBean<Any?>?>

    /**
     * The same mic_switch call: micOn is 1 to open, 0 to mute; targetId is omitted when null.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_switch")
    fun switchMic(@Field("room_id") id: String?,
                  @Field("type") micOn: Int,
                  @Field("target_id") targetId: String?): Call<ResponseBaseBean<String?>?>

    /**
     * state is omitted when null; mic_num is always sent.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/set_mic_nature")
    fun setMicNature(@Field("room_id") roomId: String,
                     @Field("state") state: Int?,
                     @Field("mic_num") mic_num: Int): Call<ResponseBaseBean<String?>?>

    /**
     * Both fields are always sent.
     */
    @FormUrlEncoded
    @POST("/v1/activity/report_result")
    fun reportResult(@Field("ope") ope: Int,
                     @Field("test_name") test_name: String): Call<ResponseBaseBean<Any?>?>

    /**
     * member_list[] repeats in the URL once per uid, so a long list makes a long URL.
     */
    @GET("v1/room_intimate/members_info")
    fun getMemberList(@Query("room_id") roomId: String,
                      @Query("member_list[]") uids: List<String>,
                      @Query("type") type: Int): Call<ResponseBaseBean<DranoLorMemberListBean?>?>

    /**
     * target_id, scene_id and game_id are omitted when null. scene_type is always sent.
     */
    @GET("/v1/room/task_relation/to_3rd_room")
    fun moveTo3rdRoom(@Query("target_id") target_id: String?,
                      @Query("scene_id") scene_id: Int?,
                      @Query("scene_type") scene_type: String,
                      @Query("game_id") game_id: Int?): Call<ResponseBaseBean<Any?>?>

    /**
     * Sends one level value; no room id is passed.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/set_cp_house_decorate_level")
    fun setCpHouseDecorateLevel(@Field("decorate_level") decorateLevel: Int): Call<ResponseBaseBean<Any?>?>

    /**
     * Reads the progress bean for one uid.
     */
    @GET("/members/v1/award_mark")
    fun getAwardMark(@Query("uid") uid: String): Call<ResponseBaseBean<PublicLiveRedPackageProgressBean?>?>

    /**
     * room_id is omitted when null. closeSupperRoom declares the same POST.
     */
    @FormUrlEncoded
    @POST("live/v1/rooms/supper_close")
    fun superClose(@Field("room_id") room_id: Int?): Call<ResponseBaseBean<ApiResult?>?>

    /**
     * Posts a caller-built body and gets a list of relation items back.
     */
    @POST("members/v1/members/relation_onmic")
    fun getOnMicRelation(@Body requestBody: RequestBody): Call<ResponseBaseBean<ArrayList<PersonIntimacyRelationItem>?>?>

    /**
     * room_id is dropped when null, and game_ty is always sent.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/switch_gamety")
    fun switchGameType(@Field("room_id") room_id: String?,
                       @Field("game_ty") game_ty: Int): Call<ResponseBaseBean<Any?>?>

    /**
     * A POST with no arguments and an empty body.
     */
    @POST("v1/match/room/pay_clear_mark")
    fun payClearMark(): Call<ResponseBaseBean<ApiResult?>?>

    /**
     * The topic body is serialized by the configured converter.
     */
    @POST("v1/room_intimate/edit_slogan")
    fun editSlogan(@Body body: PublicLiveEditTopicBody): Call<ResponseBaseBean<Any?>?>

    // The methods below are the names the room code calls. Each posts to the path of the method
    // above that does the same thing; nullable values are left out of the request by Retrofit.

    @FormUrlEncoded
    @POST("v1/room_intimate/knock_door_answer")
    fun answerKnockDoor(@Field("room_id") roomId: String?,
                        @Field("target") targetId: String?,
                        @Field("type") type: Int): Call<ResponseBaseBean<Any?>>

    /**
     * When roomId is null, the GET carries no room_id at all.
     */
    @GET("v1/room_intimate/knock_door_list")
    fun getKnockDoorList(@Query("room_id") roomId: String?): Call<ResponseBaseBean<List<QiaomenMember>?>>

    /**
     * Both fields are dropped when null.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/smashing_golden_pig")
    fun hitGoldPig(@Field("unique_id") unique_id: String?, @Field("action") action: Int?): Call<ResponseBaseBean<PublicLiveHitGoldPigMsgData?>>

    /**
     * test_name is omitted when null.
     */
    @FormUrlEncoded
    @POST("/v1/activity/report_result")
    fun reportActivityResult(@Field("ope") ope: Int, @Field("test_name") test_name: String?): Call<ResponseBaseBean<Any?>>

    /**
     * The reply's type argument is non-null here.
     */
    @POST("v1/room_intimate/send_msg")
    fun sendChatMsg(@Body msgBean: PublicLiveChatMsgBean): Call<ResponseBaseBean<PublicLiveChatMsgBean>>

    /**
     * The reply's wrapper is non-null, and the data is an Int.
     */
    @POST("/members/v1/relations/follow")
    fun followRelation(@Body requestBody: ApplyRequestBean): Call<ResponseBaseBean<Int?>>

    /**
     * Requests the same path as pullRoomMsgs but decodes the reply into PublicLiveChatHistoryBean.
     */
    @GET("v1/room_intimate/pull_room_msgs")
    fun getRoomMessages(
        @Query("room_id") roomId: String,
        @Query("page") page: Int
    ): Call<ResponseBaseBean<com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatHistoryBean?>>

    /**
     * roomId and giftId are non-null Ints, so they are always sent. The declared nullable Call
     * makes callers check for null before enqueueing.
     */
    @FormUrlEncoded
    @POST("/live/v1/tryst/invite")
    fun sendTrystInvite(
        @Field("target_id") targetId: String?,
        @Field("type") type: Int,
        @Field("room_id") roomId: Int,
        @Field("scene") scene: String?,
        @Field("gift_id") giftId: Int
    ): Call<ResponseBaseBean<Any?>>?

    @POST("/members/v1/relations/follow")
    fun applyRequest(@Body requestBody: ApplyRequestBean): Call<ResponseBaseBean<Int?>>

    /** Revives the member in the room's boss fight (red packet rain). */
    @FormUrlEncoded
    @POST("/live/v1/rooms/red_packet_rain/revive")
    fun revive(@Field(value = "room_id") roomId: String?): Call<ResponseBaseBean<Any?>?>

    /** The follow request with a prebuilt JSON body, observed by the room chat's follow buttons. */
    @POST("/members/v1/relations/follow")
    fun followRelationWithBody(@Body requestBody: RequestBody): Observable<ResponseBaseBean<Int>>

    /**
     * Both fields are omitted when null.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/self_defined_msg")
    fun sendSelfDefinedMsg(@Field("room_id") roomId: Int?, @Field("msg_body") body: String?): Call<ResponseBaseBean<DranoLorRoomMsg?>>

    /**
     * room_id is dropped when null; ope is always sent.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/projection_live_switch")
    fun switchProjectionLive(@Field("room_id") room_id: String?, @Field("ope") ope: Int): Call<ResponseBaseBean<ShareScreenResultBean?>>

    /**
     * Each nullable text is left out of the URL when null. scope is always sent.
     */
    @GET("/v1/room_intimate/invite_room_msg")
    fun sendInviteRoomMsg(@Query("room_id") roomId: String?,
                          @Query("title") title: String?,
                          @Query("sub_title") subTitle: String?,
                          @Query("scope") scope: Int): Call<ResponseBaseBean<Any?>>

    /**
     * game_id is nullable here and is omitted when null, unlike in matchResponse.
     */
    @FormUrlEncoded
    @POST("/live/v1/activity/game_player/match_response")
    fun respondGameMatch(@Field(value = "target_id") target_id: String?,
                         @Field(value = "game_id") game_id: Long?,
                         @Field(value = "ope") ope: Int): Call<ResponseBaseBean<Any?>>

    /**
     * chat_type is always sent, and target_id is dropped when null.
     */
    @GET("chats/v1/chat_info")
    fun getChatInfo(@Query(value = "target_id") memberId: String?, @Query("chat_type") chat_type: String): Call<ResponseBaseBean<PublicLiveChatId?>>

    /**
     * switchRoomMode declares the identical POST. In both, a null mode leaves only room_id in the
     * form.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/change_mode")
    fun changeRoomMode(@Field("room_id") roomId: String?, @Field("mode") mode: Int?): Call<ResponseBaseBean<Any?>>

    /**
     * Same request as changeRoomMode.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/change_mode")
    fun switchRoomMode(@Field("room_id") roomId: String?, @Field("mode") mode: Int?): Call<ResponseBaseBean<Any?>>

    /**
     * find_female is omitted when null.
     */
    @GET("v1/room_intimate/hi_summary")
    fun getHiSummary(@Query("find_female") find_female: String?): Call<ResponseBaseBean<RecruitSummary?>>

    /**
     * Same find_female handling as getHiSummary.
     */
    @GET("v1/room_intimate/hi_task_list")
    fun getHiTaskList(@Query("find_female") findFemale: String?): Call<ResponseBaseBean<TaskWrapper?>>

    /**
     * getPlaymateRelation declares the identical GET.
     */
    @GET("/members/v1/members/chat_relation")
    fun getChatRelation(@Query("target_id") targetId: String?): Call<ResponseBaseBean<MemberPlaymateRelation?>>

    /**
     * Same request as getChatRelation.
     */
    @GET("/members/v1/members/chat_relation")
    fun getPlaymateRelation(@Query("target_id") targetId: String?): Call<ResponseBaseBean<MemberPlaymateRelation?>>

    /**
     * Returns an Observable and sends no refer_page.
     */
    @GET("members/v1/info")
    fun getMemberDetail(@Query("member_id") memberId: String?): Observable<ResponseBaseBean<Member?>>

    /**
     * Overloads sayHiToIds; this version takes a List and an Int and posts to say_hi.
     */
    @FormUrlEncoded
    @POST("/v1/room_intimate/say_hi")
    fun sayHiToIds(@Field("ids[]") ids: List<String>, @Field(value = "find_female") find_female: Int): Call<ResponseBaseBean<SayHiResultBean?>>

    /**
     * This overload takes an Int? and a String?, and it posts to self_defined_msg, not say_hi. The
     * argument types decide which endpoint a call reaches.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/self_defined_msg")
    fun sayHiToIds(@Field("room_id") roomId: Int?, @Field("msg_body") body: String?): Call<ResponseBaseBean<DranoLorRoomMsg?>>

    /**
     * room_id is dropped when null.
     */
    @FormUrlEncoded
    @POST("/live/v1/halls/wedding_opening_ceremony")
    fun operateWeddingCeremony(@Field(value = "room_id") room_id: String?, @Field(value = "ope") ope: Int): Call<ResponseBaseBean<Any?>>

    /**
     * A null list omits label[] entirely, and any null element inside the list is skipped.
     */
    @FormUrlEncoded
    @POST("v1/match/room/gave_mark")
    fun giveMark(@Field("label[]") list: List<Int?>?, @Field("target_id") targetId: String?): Call<ResponseBaseBean<ApiResult?>>

    /**
     * Same GET as getPlaymateChatIdList, with a non-null wrapper.
     */
    @GET("v1/room_intimate/playmate_list")
    fun getPlaymateList(@Query("page") page: Int): Call<ResponseBaseBean<PublicLivePlaymateWrapper?>>

    /**
     * targetId goes out as target; type is always sent.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/report/notify_scene")
    fun notifyReportScene(@Field("room_id") roomId: String?,
                          @Field("target") targetId: String?,
                          @Field("type") type: Int): Call<ResponseBaseBean<DranoLorNotify?>>

    /**
     * receive is always sent.
     */
    @FormUrlEncoded
    @POST("/v1/game/room_list/reply_invite")
    fun replyGameInvite(@Field(value = "target_id") targetId: String?, @Field(value = "receive") receive: Int): Call<ResponseBaseBean<Any?>>

    /**
     * Both fields are dropped when null.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/kick_out_fb")
    fun kickOutFeedback(@Field(value = "record_id") record_id: Int?, @Field(value = "reason") reason: String?): Call<ResponseBaseBean<Any?>>

    /**
     * A null roomId requests the member list without a room_id.
     */
    @GET("/v1/room_intimate/member_list")
    fun getRoomMemberList(@Query("room_id") roomId: String?): Call<ResponseBaseBean<DranoLorManagerMemberListBean?>>

    /**
     * Each null field is left out of the form.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/lock")
    fun lockRoom(@Field("room_id") room_id: Int?, @Field("type") type: Int?, @Field("password") password: String?): Call<ResponseBaseBean<Any?>>

    /**
     * The range field carries the caller's value. summonGamePlayer declares the same POST.
     */
    @FormUrlEncoded
    @POST("/live/v1/activity/game_player/summon")
    fun shakePeople(@Field(value = "room_id") room_id: String?,
                    @Field(value = "game_ty") game_type: Int,
                    @Field(value = "game_id") game_id: Long,
                    @Field(value = "range") range: Int): Call<ResponseBaseBean<Any?>>

    /**
     * shakeType is sent under the key range.
     */
    @FormUrlEncoded
    @POST("/live/v1/activity/game_player/summon")
    fun summonGamePlayer(@Field(value = "room_id") roomId: String,
                         @Field(value = "game_ty") gameTy: Int,
                         @Field(value = "game_id") gameId: Long,
                         @Field(value = "range") shakeType: Int): Call<ResponseBaseBean<Any?>>

    /**
     * The value named type is sent as ope and is omitted when null.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/rec_switch")
    fun switchRecommend(@Field("room_id") roomId: String?, @Field("ope") type: Int?): Call<ResponseBaseBean<Any?>>

    /**
     * room_id is omitted when null.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/income_reset")
    fun resetIncome(@Field("room_id") room_id: Int?): Call<ResponseBaseBean<ApiResult?>>

    /**
     * room_id is omitted when null.
     */
    @FormUrlEncoded
    @POST("live/v1/rooms/supper_close")
    fun closeSupperRoom(@Field("room_id") room_id: Int?): Call<ResponseBaseBean<ApiResult?>>

    /**
     * A null popType sends the POST with no query and an empty body.
     */
    @POST("/v1/activity/pop")
    fun getPopActivityByType(@Query("pop_type") popType: String?): Call<ResponseBaseBean<Any?>>

    /**
     * suit_id and both ids are dropped when null. start_timestamp is always sent.
     */
    @FormUrlEncoded
    @POST("/live/v1/halls/wedding_book")
    fun bookWedding(@Field(value = "bridegroom_uid") bridegroom_id: String?,
                    @Field(value = "bride_uid") bride_id: String?,
                    @Field(value = "start_timestamp") start_timestamp: Long,
                    @Field(value = "suit_id") suit_id: Int?): Call<ResponseBaseBean<PublicLiveWeddingReserveResult?>>

    /**
     * The reply's data is untyped, unlike in judgeJoinLeague.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/groups/check")
    fun checkFamilyQuota(@Field("target_id") targetId: String?, @Field("room_id") roomId: String?): Call<ResponseBaseBean<Any?>>

    /**
     * Both fields are dropped when null.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/groups/join")
    fun applyJoinFamily(@Field("room_id") roomId: String?, @Field("target_id") targetId: String?): Call<ResponseBaseBean<Any?>>

    /**
     * inviteToGroup declares the identical POST.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/groups/invite")
    fun inviteJoinFamily(@Field("room_id") roomId: String?, @Field("target_id") targetId: String?): Call<ResponseBaseBean<Any?>>

    /**
     * Same request as inviteJoinFamily.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/groups/invite")
    fun inviteToGroup(@Field("room_id") roomId: String?, @Field("target_id") targetId: String?): Call<ResponseBaseBean<Any?>>

    /**
     * The two Ints are always sent, while null member ids are left out.
     */
    @GET("members/v1/members/relation_all")
    fun getAllRelation(@Query("is_need_state") is_need_state: Int,
                       @Query("room_id") room_id: Int,
                       @Query("one_id") one_id: String?,
                       @Query("other_id") other_id: String?): Call<ResponseBaseBean<AllRelationWrapper?>>

    /**
     * Same as requestRalrirelFriends, but targetId may be null, and then it is omitted.
     */
    @GET("/members/v1/intimacy_relation/relation_members")
    fun getRalrirelFriends(@Query("targetId") targetId: String?,
                           @Query("scene_type") scene_type: String? = null,
                           @Query("room_id") room_id: String? = null): Observable<ResponseBaseBean<ArrayList<RalrirelFriendBean?>?>>

    /**
     * Same GET as getSweetHouseList.
     */
    @GET("/member-asset/v1/shopping/shop")
    fun getSweetHouseShop(@Query("item_type") itemType: Int): Call<ResponseBaseBean<SweetHouseShopResult?>>

    /**
     * item_id is dropped when null.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/shopping/use")
    fun useSweetHouseItem(@Field("item_id") itemId: String?, @Field("use") use: Boolean): Call<ResponseBaseBean<SweetHouseUseResult?>>

    /**
     * Here tagId has no default, so callers always pass it, even if the value is null.
     */
    @GET("/live/v1/rooms/league_members_rooms")
    fun getLeagueRoomList(@Query("mode") tagId: Int?,
                          @Query("league_id") leagueId: String?,
                          @Query("family_id") familyId: String?,
                          @Query("refresh_count") refresh_count: Int? = null): Call<ResponseBaseBean<PublicLiveRoomListBean?>>

    /**
     * room_id is dropped when null.
     */
    @GET("/live/v1/rooms/red_packet_rain/reward_rank")
    fun getRedPeldeTiaRank(@Query(value = "room_id") room_id: String?): Call<ResponseBaseBean<PeldeTiaRankList?>>

    /**
     * reward_list[] repeats once per entry.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/red_packet_rain/reward")
    fun claimRedPeldeTiaReward(@Field("room_id") room_id: String?,
                               @Field("grab_times") grab_times: Int,
                               @Field("reward_list[]") reward_list: List<String>): Call<ResponseBaseBean<Any?>>

    /**
     * Each null value is left out of the URL.
     */
    @GET("/live/v1/family/pk_rain_list")
    fun getPkFamilyRedRainList(@Query(value = "room_id") room_id: String?,
                               @Query(value = "scene_type") scene_type: String?,
                               @Query(value = "scene_id") scene_id: Int?): Call<ResponseBaseBean<PKFamilyRedRainList?>>

    /**
     * event_source is dropped when null.
     */
    @FormUrlEncoded
    @POST("v1/match/room/tryst2_cp")
    fun matchTrystCp(@Field("request_type") request_type: Int, @Field("event_source") source: String?): Call<ResponseBaseBean<ApiResult?>>

    /**
     * A POST with no arguments and an empty body.
     */
    @POST("v1/match/room/pay_clear_mark")
    fun clearPayMark(): Call<ResponseBaseBean<ApiResult?>>

    /**
     * The log body is serialized as JSON or in whatever format the converter produces.
     */
    @POST("chats/v1/burying_point_log")
    fun reportBuryingPoint(@Body body: BuryReportLogBody): Call<ResponseBaseBean<Any?>>

    /**
     * Same GET as createCheck.
     */
    @GET("/v1/room_intimate/create_check")
    fun checkCreateRoomPermission(): Call<ResponseBaseBean<PublicLiveCreateRoomCheckBean>>

    /**
     * Same POST as editRoom, with a non-null wrapper.
     */
    @POST("v1/room_intimate/edit")
    fun editRoomInfo(@Body body: PublicLiveEditBody): Call<ResponseBaseBean<DranoLorRoom?>>

    /**
     * Takes the same body type as editRoomInfo but posts it to the create path.
     */
    @POST("v1/room_intimate/create")
    fun createPublicLive(@Body body: PublicLiveEditBody): Call<ResponseBaseBean<DranoLorRoom?>>

    /**
     * Takes no arguments and decodes the scene tab tags bean.
     */
    @GET("v1/room_intimate/scene_tags")
    fun getSceneTabTags(): Call<ResponseBaseBean<com.cydanix.feature.config.bean.SceneTabTagsBean?>>

    /**
     * Same GET as getTagList.
     */
    @GET("v1/room_intimate/fill_card")
    fun getCategoryList(@Query("tag_type_id") tag_type_id: Int): Call<ResponseBaseBean<List<PublicLiveCategoryBean>?>>

    /**
     * Same GET as getTagList.
     */
    @GET("v1/room_intimate/fill_card")
    fun getFillCardCategories(@Query("tag_type_id") tag_type_id: Int): Call<ResponseBaseBean<List<PublicLiveCategoryBean>?>>

    /**
     * Requests trial_play_status and decodes it as TqEntryBean, like getTqEntryBean.
     */
    @GET("/v1/game/self/trial_play_status")
    fun getRoomCount(): Call<ResponseBaseBean<TqEntryBean?>>

    /** The room a member is in (or should be taken to), as the params to join it with. */
    @GET("v1/room_intimate/member_room")
    fun fetchMemberRoom(@Query("target_id") targetId: String?): Call<ResponseBaseBean<LiveParamsBean?>>

    /** The room of the given scene for the given members, as the params to join it with. */
    @GET("v1/room_intimate/room_info")
    fun fetchRoomInfo(@Query("scene") scene: String?, @Query("target_ids[]") targetIds: List<String?>): Call<ResponseBaseBean<LiveParamsBean?>>

    /** A room of the given match type to join at once. */
    @GET("v1/match/room/quick_match")
    fun quickMatch(@Query("type") type: Int?): Call<ResponseBaseBean<LiveParamsBean?>>

    /** A room of the given mode; retry_count tells the server how many tries came before. */
    @GET("v1/match/room/match")
    fun matchRoom(@Query("mode") mode: Int?, @Query("retry_count") retryCount: Int): Call<ResponseBaseBean<MatchResultBean?>>

    /**
     * Each of the three fields is dropped when null.
     */
    @FormUrlEncoded
    @POST("/live/v1/halls/open_activity_hall")
    fun openActivityHall(@Field("room_id") roomId: String?,
                         @Field("show_type") showType: Int?,
                         @Field("book_id") bookId: Int?): Call<ResponseBaseBean<Any?>>

    /**
     * target is omitted when null, which can leave an empty form.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/notify_target")
    fun notifyTarget(@Field("target") target: String?): Call<ResponseBaseBean<Any?>>

    /**
     * order_ids[] repeats once per id. scene is dropped when null.
     */
    @FormUrlEncoded
    @POST("v1/match/room/report_orders")
    fun reportOrders(@Field("order_ids[]") orderIds: List<Int>, @Field("scene") scene: String?): Call<ResponseBaseBean<Any?>>

    /**
     * Posts to the same path as sendGiftMulti but with different keys, such as receivers[], which
     * repeats once per id. Every nullable field is left out when null.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/send_gifts_multi")
    fun sendGiftsMulti(@Field(value = "gift_id") gift_id: Int?,
                       @Field(value = "gift_count") gift_count: Int,
                       @Field(value = "brand") brand: String?,
                       @Field(value = "source") source: String?,
                       @Field(value = "room_id") room_id: String?,
                       @Field(value = "scene") scene: String?,
                       @Field(value = "target_id") target_id: String?,
                       @Field(value = "gift_category") gift_category: String?,
                       @Field(value = "member_resource_id") member_resource_id: String?,
                       @Field(value = "gift_from_type") gift_from_type: String?,
                       @Field(value = "receivers[]") receivers: List<String>): Call<ResponseBaseBean<GiftSend?>>

    /** Answers a hand-hold request: ope 1 agrees, 2 refuses. */
    @FormUrlEncoded
    @POST("/members/v1/intimacy_relation/hand_hold/reply")
    fun handHoldReply(@Field("apply_id") applyId: Int, @Field("ope") ope: Int): Call<ResponseBaseBean<Any?>>

    /**
     * Same GET as getGift.
     */
    @GET("member-asset/v1/gift_info")
    fun getGiftInfo(@Query("gift_id") gift_id: Int?): Call<ResponseBaseBean<Gift?>>

    // The friend-room endpoints that DranoLorRepository requests through request { }.
    @GET("/live/v1/friend_live/private_chat_room")
    fun getPrivateChatDranoLorRoom(): Call<ResponseBaseBean<DranoLorRoom?>?>

    /**
     * Takes no arguments and replies with a room.
     */
    @GET("/live/v1/friend_live/recall_mode_room")
    fun getRecallModeDranoLorRoom(): Call<ResponseBaseBean<DranoLorRoom?>?>

    /**
     * uids is one String sent as one query value. Any joining of several ids has to happen in the
     * caller.
     */
    @GET("/live/v1/friend_live/members")
    fun getMemberWrapper(@Query("uids") uids: String): Call<ResponseBaseBean<MemberWrapper?>?>

    /**
     * Posts to the same reward path as redRainReward but sends only is_new_user and room_id, with
     * no grab_times or reward_list[].
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/red_packet_rain/reward")
    fun getPeldeTiaReward(@Field("is_new_user") isNewUser: Boolean, @Field("room_id") roomId: String?): Call<ResponseBaseBean<PeldeTiaRewardList?>?>
}
