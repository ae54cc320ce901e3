/*
 * Declares the HTTP endpoints the messaging code calls, as a Retrofit interface. Each method maps
 * to one request: the annotation gives its verb and path, and its arguments become query
 * parameters, form fields, multipart parts or a body encoded by the configured converter. Every
 * method except getIntimacyInvitationState returns an unexecuted Call, so nothing is sent until
 * the caller executes or enqueues it, and each Call runs once. Most responses are wrapped in
 * ResponseBaseBean, but sendMsg, deleteConversation, reportMicMember and getReportCategories
 * decode straight into their own types. Paths starting with a slash resolve from the host root,
 * and the others resolve relative to the base URL's path.
 */
package chat.api.msg

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

import cn.com.elradex.member.bean.GiftSend
import com.cydanix.core.common.data.live.WarningTipsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberCpExpressLoveBean
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_common.bean.AiChatSettingBean
import com.cydanix.msg.msg_common.bean.AiContentRequestBody
import com.cydanix.msg.msg_common.bean.AiContentsResponseBean
import com.cydanix.msg.msg_common.bean.ConversationDeleteRequestBean
import com.cydanix.msg.msg_common.bean.ExtConversationList
import com.cydanix.msg.msg_common.bean.FollowTargetBody
import com.cydanix.msg.msg_common.bean.MsgAbConfigBean
import com.cydanix.msg.msg_common.bean.QuickWordsResponseBean
import com.cydanix.msg.msg_common.bean.net.ConversationDetail
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity
import com.cydanix.msg.msg_common.bean.net.SyncMsgBean
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean
import com.cydanix.msg.msg_common.msg.bean.CreateConversationBean
import com.cydanix.msg.msg_common.msg.bean.GrabBossChatBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.InRoomState
import com.cydanix.msg.msg_common.msg.bean.InviteJoinRoomBody
import com.cydanix.msg.msg_common.msg.bean.LiveInfoBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.RecomGiftsWrapper
import com.cydanix.msg.msg_common.msg.bean.ShowGiftDialogBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

@Suppress("PropertyName")
interface MsgApi {

    @GET("/v1/anchor/public_promote")
    fun getAnchorPublicPromote(@Query("scene") scene: String): Call<ResponseBaseBean<WarningTipsBean>>


    /**
     * 拉模式消息同步
     * @param seqId seq
     * @param isFirst 1为首次
     */
    @GET("chats/v1/pull_msg")
    fun pullMsg(
        @Query("seq_id") seqId: String,
        @Query("is_first") isFirst: Int
    ): Call<ResponseBaseBean<SyncMsgBean>>

    /**
     * The module value is fixed in the path string, so Retrofit sends it as a query parameter on
     * every call. The method takes no arguments, and the payload stays untyped as Any.
     */
    @GET("moment/v1/msg/delaypush?module=desktop-invitation")
    fun delayPushDesktopInvitation(): Call<ResponseBaseBean<Any>>

    /**
     * Retrofit repeats the list parameter once per element, so ids ["a", "b"] produce
     * list=a&list=b. An empty list adds no list parameter at all.
     */
    @GET("members/v1/siminfo")
    fun getMemberSimInfo(
        @Query("ext") ext: String,
        @Query("list") list: List<String>,
        @Query("scene") scene: String
    ):
        Call<ResponseBaseBean<List<MemberStateExtModel>>>


    @Multipart
    @POST("v1/reports/member")
    fun reportMember(
        @Query("target_id") target_id: String,
        @Query("report[reason]") reason: String?,
        @Query("report[report_type]") report_type: String,
        @Query("report[report_money]") report_money: String,
        @Query("report[report_category]") report_category: String?,
        @Query("report[report_sub_category]") report_sub_category: String?,
        @Query("report[big_account_id]") big_account_id: String?,
        @Query("report[is_block]") is_block: String,
        @Query("report[report_source]") report_source: String,
        @Query("report[report_source_id]") report_source_id: String,
        @Part body: ArrayList<MultipartBody.Part>
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * The whole FollowTargetBody is encoded as the request body, and the reply's payload is read
     * as an Int inside the wrapper.
     */
    @POST("/members/v1/relations/follow")
    fun followMember(
        @Body body: FollowTargetBody
    ):
        Call<ResponseBaseBean<Int>>

    /**
     * The request is sent form-encoded, and the action field selects what is done to member_id, so
     * one endpoint covers several relation operations.
     */
    @POST("members/v1/relations/block")
    @FormUrlEncoded
    fun blockMember(
        @Field("action") action: String,
        @Field("member_id") member_id: String
    ):
        Call<ResponseBaseBean<Any>>

    @GET("members/v1/info")
    fun getMemberInfo(
        @Query("member_id") member_id: String
    ):
        Call<ResponseBaseBean<Member>>

    @GET("chats/v1/chat_info")
    fun getChatInfo(
        @Query("chat_id") chat_id: String
    ): Call<ResponseBaseBean<ConversationDetail>>

    /**
     * The invite, refuse and join group calls use PUT with the same target_id and msg_id form
     * fields and differ only in path. Refuse also sends event_type.
     */
    @PUT("/member-asset/v1/groups/invite")
    @FormUrlEncoded
    fun inviteGroup(@Field("target_id") target_id: String, @Field("msg_id") msg_id: String): Call<ResponseBaseBean<Any>>

    @PUT("/member-asset/v1/groups/refuse")
    @FormUrlEncoded
    fun refuseGroup(@Field("target_id") target_id: String, @Field("msg_id") msg_id: String, @Field("event_type") event_type: String): Call<ResponseBaseBean<Any>>

    @PUT("/member-asset/v1/groups/join")
    @FormUrlEncoded
    fun joinGroup(@Field("target_id") target_id: String, @Field("msg_id") msg_id: String): Call<ResponseBaseBean<Any>>

    @GET("/members/v1/push/cp/back")
    fun pushCpBack(@Query("target_id") target_id: String): Call<ResponseBaseBean<Any>>


    /**
     * fromChatPage is a Boolean, so Retrofit writes it as the text true or false under
     * from_chat_page.
     */
    @GET("members/v1/relations")
    fun getMemberRelation(@Query("member_id") member_id: String, @Query("from_chat_page") fromChatPage: Boolean): Call<ResponseBaseBean<MemberRelation>>

    @Multipart
    @POST("chats/v1/send_msg")
    fun sendMsg(
        @Part("target_id") target_id: RequestBody,
        @Part("msg_type") msg_type: RequestBody,
        @Part body: MultipartBody.Part,
        @Part("audio_duration") duration: RequestBody? = null,
        @Part("chat_type") chat_type: RequestBody,
        @Part("nickname") nickname: RequestBody,
        @Part("avatar_url") avatar_url: RequestBody,
        @Part("risk_type") risk_type: RequestBody? = null,
        @Part("quick_word_id") quick_word_id: RequestBody? = null,
        @Part("ai_smart_reply_msg_id") ai_smart_reply_msg_id: RequestBody? = null,
        @Part("ai_smart_reply_edit") ai_smart_reply_edit: RequestBody? = null,
        @Part("ai_smart_reply_charactor") ai_smart_reply_charactor: RequestBody? = null,
        @Part("msg_id") retry_msg_id: RequestBody? = null,
        @Part("msg_ope") retry_msg_ope: RequestBody? = null,
        @Part("msg_url") retry_msg_url: RequestBody? = null,

        ): Call<MsgBean>

    @GET("chats/v1/hintcard")
    fun getHintCard(
        @Query("target_id") target_id: String,
    ): Call<ResponseBaseBean<HintCardApiResult>>

    @GET("/chats/v1/ab_config")
    fun getAbConfig(
        @Query("target_id") target_id: String,
        @Query("conversation_id") conversation_id: String
    ): Call<ResponseBaseBean<MsgAbConfigBean>>


    @GET("/v1/match/pop_boss_rob")
    fun popBossRob(
        @Query("target_id") target_id: String,
        @Query("order_id") order_id: String
    ): Call<ResponseBaseBean<GrabBossChatBean>>

    @GET("/member-asset/v1/couple_achieve/task_info")
    fun getCoupleTaskInfo(): Call<ResponseBaseBean<CpTaskInfoBean>>

    @GET("/member-asset/v1/couple_achieve/check")
    fun checkCoupleAchieve(): Call<ResponseBaseBean<MemberCpExpressLoveBean>>

    /**
     * With the default null, Retrofit omits jump from the query string, so the server sees no jump
     * parameter rather than a zero.
     */
    @GET("/live/v1/match/recommend_room")
    fun recommendRoom(
        @Query("jump") jump: Int? = null
    ): Call<ResponseBaseBean<LiveInfoBean>>

    @GET("/member-asset/v1/square_chat/gift_pop_check")
    fun getSquareChatGiftPopCheck(@Query("target_id") target_id: String): Call<ResponseBaseBean<ShowGiftDialogBean>>


    @POST("chats/v1/delete")
    fun deleteConversation(@Body body: ConversationDeleteRequestBean): Call<ApiResult>

    /**
     * The message id is sent as a single form field, and the reply payload is left untyped.
     */
    @FormUrlEncoded
    @POST("chats/v1/recall_msg")
    fun recallMsg(@Field("msg_id") msg_id: String): Call<ResponseBaseBean<Any>>

    /**
     * This uses the same report[...] query naming as reportMember but posts to
     * members/v1/reports/member. It adds mic_type and mic_id and takes report_type as an Int,
     * which Retrofit writes as decimal text.
     */
    @Multipart
    @POST("members/v1/reports/member")
    fun reportMicMember(
        @Query("target_id") target_id: String,
        @Query("mic_type") mic_type: String,
        @Query("mic_id") mic_id: String,
        @Query("report[reason]") reason: String?,
        @Query("report[report_type]") report_type: Int,
        @Query("report[report_money]") report_money: String,
        @Query("report[report_category]") report_category: String?,
        @Query("report[report_sub_category]") report_sub_category: String?,
        @Query("report[big_account_id]") big_account_id: String?,
        @Query("report[is_block]") is_block: String,
        @Query("report[report_source]") report_source: String,
        @Query("report[report_source_id]") report_source_id: String,
        @Part body: ArrayList<MultipartBody.Part>
    ): Call<ApiResult>

    /**
     * The wire name is targetId in camel case, even though the Kotlin parameter is target_id. Only
     * the annotation value reaches the URL.
     */
    @GET("members/v1/reports/categories")
    fun getReportCategories(
        @Query("targetId") target_id: String,
    ): Call<ReportCenterEntity>

    /**
     * conversationId goes out under the form field id, and read_type carries the integer type.
     */
    @FormUrlEncoded
    @POST("chats/v1/read")
    fun readMsg(
        @Field("id") conversationId: String,
        @Field("read_type") type: Int
    ): Call<ResponseBaseBean<ReadMsgBean>>

    @FormUrlEncoded
    @POST("/chats/v1/remark_nickname")
    fun setRemarkNickname(
        @Field("target_id") target_id: String,
        @Field("remark_nickname") remark_nickname: String
    ): Call<ResponseBaseBean<Any>>

    @GET("/chats/v1/ai_inspiration/get_setting")
    fun getAiInspirationSetting(): Call<ResponseBaseBean<AiChatSettingBean>>

    /**
     * This POST has no body: both values ride in the query string, and a null no_disturb is left
     * out instead of sent.
     */
    @POST("/chats/v1/no_disturb")
    fun setNoDisturb(
        @Query("target_id") target_id: String,
        @Query("no_disturb") no_disturb: Int?
    ): Call<ResponseBaseBean<Any>>

    /**
     * The body has the same bean type that getAiInspirationSetting returns, so a fetched setting
     * can be changed and posted back whole.
     */
    @POST("/chats/v1/ai_inspiration/setting")
    fun setAiInspirationSetting(
        @Body setting: AiChatSettingBean
    ): Call<ResponseBaseBean<Any>>

    @GET("/chats/v1/porch")
    fun getPorch(): Call<ResponseBaseBean<ExtConversationList>>

    @FormUrlEncoded
    @POST(" /chats/v1/set_top")
    fun setTop(
        @Field("rank") rank: Int,
        @Field("target") target: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * The request object is encoded as the body, and the generated content comes back inside
     * AiContentsResponseBean.
     */
    @POST("/chats/v1/ai_inspiration/get_content")
    fun getAiInspirationContent(
        @Body body: AiContentRequestBody
    ): Call<ResponseBaseBean<AiContentsResponseBean>>

    @GET("/v1/room_intimate/target_in_room")
    fun getTargetInRoom(
        @Query("target_id") target_id: String,
    ): Call<ResponseBaseBean<InRoomState>>

    @POST("/v1/room_intimate/invite_join")
    fun inviteJoinRoom(
        @Body body: InviteJoinRoomBody
    ): Call<ResponseBaseBean<Any>>

    /**
     * Every field is form-encoded. A null package_item_id is dropped from the form, while all the
     * other fields are non-null and always sent.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/send_gifts")
    fun sendGifts(
        @Field("gift_id") gift_id: Int, @Field("package_item_id") package_item_id: Int?,
        @Field("gift_count") gift_count: Int,
        @Field("target_source") target_source: String,
        @Field("scene_type") scene_type: String,
        @Field("scene_id") scene_id: String,
        @Field("category") category: String,
        @Field("target_id") target_id: String,
        @Field("sku_type") sku_type: String,
        @Field("uuid") uuid: String,
    ): Call<ResponseBaseBean<GiftSend>>

    @GET("/member-asset/v1/square_chat/gifts")
    fun getSquareChatGifts(): Call<ResponseBaseBean<RecomGiftsWrapper>>


    /**
     * room_id and unique_id are nullable, and each is left out of the form when null. type and
     * msg_id are always present.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/answer_join")
    fun answerFamilyJoin(
        @Field("room_id") room_id: Int?, @Field("unique_id") unique_id: Int?,
        @Field("type") type: Int, @Field("msg_id") msg_id: String,
    ): Call<ResponseBaseBean<ApiResult>>

    @GET("/chats/v1/quick_words/custom_get")
    fun getCustomQuickWords(
        @Query("msg_type") msg_type: String
    ): Call<ResponseBaseBean<QuickWordsResponseBean>>

    /**
     * Every part here is a required, non-null RequestBody, so an update always sends id, ope,
     * text, title and msg_type together.
     */
    @Multipart
    @POST("/chats/v1/quick_words/update_record")
    fun updateQuickWordRecord(
        @Part("id") id: RequestBody,
        @Part("ope") ope: RequestBody,
        @Part("text") text: RequestBody,
        @Part("title") title: RequestBody,
        @Part("msg_type") msg_type: RequestBody,
    ): Call<ResponseBaseBean<Any>>


    /**
     * Unlike the update call, this one carries a file part alongside the text fields. That part
     * must hold its own form-data name, and audio_duration is non-null here, so it is always sent.
     */
    @Multipart
    @POST("/chats/v1/quick_words/add_custom")
    fun addCustomQuickWord(
        @Part("msg_type") msg_type: RequestBody,
        @Part("text") text: RequestBody,
        @Part("title") title: RequestBody,
        @Part("audio_duration") audio_duration: RequestBody,
        @Part body: MultipartBody.Part
    ): Call<ResponseBaseBean<Any>>

    @POST("/member-asset/v1/couple_achieve/miss_cp")
    @FormUrlEncoded
    fun missCp(@Field("target_id") target_id: String): Call<ResponseBaseBean<Any>>

    @POST("/member-asset/v1/couple_achieve/miss_u")
    @FormUrlEncoded
    fun missU(@Field("id_num") id_num: Int): Call<ResponseBaseBean<Any>>

    /**
     * The bracketed name achieve_ids[] takes only one Int per call, so the form holds a single
     * achieve_ids[] entry. Rewarding several ids takes several calls.
     */
    @POST("/member-asset/v1/couple_achieve/achieve_reward")
    @FormUrlEncoded
    fun achieveCoupleReward(@Field("achieve_ids[]") achieve_ids: Int): Call<ResponseBaseBean<Any>>

    /**
     * Unlike the other methods, this returns an Observable instead of a Call. A null recordId omits
     * the query.
     */
    @GET("/members/v1/intimacy_invitation/state")
    fun getIntimacyInvitationState(@Query("recordId") recordId: Int?): Observable<ResponseBaseBean<Int>>

    /**
     * Both values are required query parameters, and chat_source is written as decimal text.
     */
    @GET("/chats/v1/meet_to_chat")
    fun meetToChat(
        @Query("target_id") target_id: String,
        @Query("chat_source") chat_source: Int
    ): Call<ResponseBaseBean<CreateConversationBean>>
}
