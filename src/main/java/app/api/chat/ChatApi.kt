/*
 * Describes chat, relation, gift, report and couple-task HTTP endpoints that Retrofit turns into
 * request objects at runtime; nothing here runs until a proxy built from this interface is called.
 * Each method's annotations choose the verb and path, and choose whether arguments go into the
 * query string, a form body, a multipart body or a converter-serialised body. Paths that begin
 * with a slash resolve from the host root and drop any path in the base URL, while paths without
 * one are appended to it. Nullable arguments passed as null are left out of the request rather
 * than sent empty. A returned Call does nothing until it is executed or enqueued, and each Call
 * instance can run only once.
 */
package app.api.chat

import com.cydanix.core.common.data.ralrirel.AllRelationWrapper
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.live.WarningTipsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberCpExpressLoveBean
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import com.cydanix.msg.msg_api.conversation.model.ApplyStatusWrapper
import com.cydanix.msg.msg_api.net.InviteBindRelationBody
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
import cn.com.elradex.msg.common.bean.net.ReportCenterEntity
import com.cydanix.msg.msg_common.bean.net.SyncMsgBean
import com.cydanix.msg.msg_common.msg.bean.CpGiftPopupInfoResult
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean
import com.cydanix.msg.msg_common.msg.bean.CpWinbackApplyData
import com.cydanix.msg.msg_common.msg.bean.CpWinbackHandleData
import com.cydanix.msg.msg_common.msg.bean.CpWinbackInfoData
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
import com.daltavia.core.uikit.dialog.bean.GiveUpChatResponse

import java.util.ArrayList

import app.annotation.MethodAnnotation

import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.Part
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Chat endpoints return three shapes: Call for most calls, Observable for the
 * invitation-state checks, and plain beans from the suspend functions.
 */
interface ChatApi {

    /**
     * The body is turned into the request payload by whichever converter the Retrofit instance was
     * built with, and the Int payload comes back inside ResponseBaseBean.
     */
    @POST("/members/v1/relations/follow")
    fun followTarget(@Body body: FollowTargetBody): Call<ResponseBaseBean<Int>>

    /**
     * rank and target are sent as Field fields.
     */
    @FormUrlEncoded
    @POST(" /chats/v1/set_top")
    fun setConversationTop(
        @Field("rank") rank: Int,
        @Field("target") target: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * 牵手邀请相关接口
     */

    // 检测是否有牵手未读邀请
    @GET("/members/v1/intimacy_invitation/state")
    fun getIntimacyInvitationState(@Query("recordId") recordId: Int?): Observable<ResponseBaseBean<Int>>

    // 获取未读牵手邀请信息
    @GET("/members/v1/intimacy_relation/hand_hold/state")
    fun getHandHoldState(@Query("recordId") recordId: Int?): Observable<ResponseBaseBean<ApplyStatusWrapper>>

    /**
     * Kotlin fills the defaults before the call reaches Retrofit, so scene_id=0 and
     * scene_type=chat are sent unless the caller overrides them. An explicit null sceneId drops
     * that field. gift_id has no default, so every caller must pass it, and a null leaves it out.
     */
    @FormUrlEncoded
    @POST("members/v1/members/paid_relation")
    fun agreeAddPlaymate(
        @Field("target") targetId: String?,    // 同意申请目标id
        @Field("type") type: Int,   //  同意/拒绝
        @Field("scene_id") sceneId: Int? = 0,
        @Field("scene_type") sceneType: String = "chat",
        @Field("gift_id") gift_id: Int?
    ): Call<ResponseBaseBean<Any>>

    /**
     * Unlike the form-encoded calls around it, this one sends the whole InviteBindRelationBody as
     * a serialised request body, so its wire field names come from that class and its converter.
     */
    @POST("/members/v1/intimacy_relation/invite_bind")
    fun inviteBindIntimacyRelation(
        @Body body: InviteBindRelationBody
    ): Call<ResponseBaseBean<Any>>

    /**
     * 牵手邀请相关接口 only__________________
     */

    // 拉取新消息列表
    @GET("chats/v1/pull_msg")
    fun pullMessages(
        @Query("seq_id") id: String,
        @Query("is_first") isFirst: Int
    ): Call<ResponseBaseBean<SyncMsgBean>>

    // 老板抢聊弹窗
    @GET("/v1/match/pop_boss_rob")
    fun getBossRobChat(
        @Query("target_id") targetId:String,
        @Query("order_id") orderId:String
    ): Call<ResponseBaseBean<GrabBossChatBean>>

    // 上报本地已读状态
    @FormUrlEncoded
    @POST("chats/v1/read")
    fun readMessage(
        @Field("id") id: String?,
        @Field("read_type") read_type: Int
    ): Call<ResponseBaseBean<ReadMsgBean>>

    // 撤回消息
    @FormUrlEncoded
    @POST("chats/v1/recall_msg")
    fun recallMessage(
        @Field("msg_id") conversationId: String
    ): Call<ResponseBaseBean<Any>>

    // 获取关系
    @GET("members/v1/relations")
    fun getRelation(
        @Query("member_id") targetId: String?,
        @Query("from_chat_page") fromChatPage: Boolean
    ): Call<ResponseBaseBean<MemberRelation>>

    /**
     * targetId is non-null, so target_id is always present in the query. The result type differs
     * from getRelation, which returns MemberRelation for members/v1/relations.
     */
    @GET("/members/v1/members/chat_relation")
    fun getChatRelation(
        @Query("target_id") targetId: String,
    ): Call<ResponseBaseBean<MemberPlaymateRelation>>

    @POST("chats/v1/send_msg")
    @Multipart
    fun sendMessage(
        @Part("target_id") targetId: RequestBody?,
        @Part("msg_type") metaType: RequestBody?,
        @Part metaContent: MultipartBody.Part?,
        @Part("audio_duration") duration: RequestBody? = null,
        @Part("chat_type") convType: RequestBody?,
        @Part("nickname") S_nickname: RequestBody?,
        @Part("avatar_url") S_avatar: RequestBody?,
        @Part("risk_type") risk_type: RequestBody? = null,
        @Part("quick_word_id") smart_reply_seq_id: RequestBody? = null,
        @Part("ai_smart_reply_msg_id") ai_msg_id: RequestBody? = null,
        @Part("ai_smart_reply_edit") ai_msg_edit: RequestBody? = null,
        @Part("ai_smart_reply_charactor") ai_smart_reply_charactor: RequestBody? = null,
        @Part("msg_id") msg_id: RequestBody? = null,
        @Part("msg_ope") msg_ope: RequestBody? = null,
        @Part("msg_url") msg_url: RequestBody? = null
    ): Call<MsgBean>

    /**
     * A null part (audio_duration or image for a text word) is left out of the request.
     */
    @POST("/chats/v1/quick_words/add_custom")
    @Multipart
    fun addCustomQuickWord(
        @Part("msg_type") msg_type: RequestBody?,
        @Part("text") text: RequestBody?,
        @Part("title") title: RequestBody?,
        @Part("audio_duration") audio_duration: RequestBody?,
        @Part image: MultipartBody.Part?
    ): Call<ResponseBaseBean<Any>>

    // 获取自定义快捷回复列表
    @GET("/chats/v1/quick_words/custom_get")
    fun getCustomQuickWords(@Query("msg_type") msg_type: String?): Call<ResponseBaseBean<QuickWordsResponseBean>>

    /**
     * All five parts are nullable, and any left null is simply not added to the multipart body.
     * This lets a caller send only the parts that changed for the record identified by id.
     */
    @POST("/chats/v1/quick_words/update_record")
    @Multipart
    fun updateQuickWordRecord(
        @Part("id") id: RequestBody?,
        @Part("ope") ope: RequestBody?,
        @Part("text") text: RequestBody?,
        @Part("title") title: RequestBody?,
        @Part("msg_type") msg_type: RequestBody?
    ): Call<ResponseBaseBean<Any>>

    // 设置备注名
    @FormUrlEncoded
    @POST("/chats/v1/remark_nickname")
    fun updateRemarkNickname(
        @Field("target_id") targetId: String?,
        @Field("remark_nickname") remark_nickname: String?
    ): Call<ResponseBaseBean<Any>>

    // 检测会话中用户 Live 实时状态
    @GET("/v1/room_intimate/target_in_room")
    fun getTargetInRoom(
        @Query("target_id") targetId: String?
    ): Call<ResponseBaseBean<InRoomState>>

    // 邀请进入房间
    @POST("/v1/room_intimate/invite_join")
    fun inviteJoinRoom(@Body body: InviteJoinRoomBody): Call<ResponseBaseBean<Any>>

    /**
     * Only package_item_id may be null and so omitted. Every other field is non-null and always
     * sent, and the Int values are written as decimal text, for example gift_count=3.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/send_gifts")
    fun sendGift(
        @Field("gift_id") giftId: Int,
        @Field("package_item_id") package_gift_id: Int?,
        @Field("gift_count") count: Int,
        @Field("target_source") target_source: String,
        @Field("scene_type") sceneType: String,
        @Field("scene_id") sceneId: String,
        @Field("category") category: String,
        @Field("target_id") targetId: String,
        @Field("sku_type") sku_type: String,
        @Field("uuid") uuid: String
    ): Call<ResponseBaseBean<GiftSend>>

    /**
     * A null member_id leaves the query parameter out entirely, so the request reaches
     * members/v1/info with no member_id.
     */
    @GET("members/v1/info")
    fun getMemberInfo(
        @Query("member_id") member_id: String?,
    ): Call<ResponseBaseBean<Member>>

    /**
     * chat_source is a non-null Int and is always sent. target_id is dropped from the URL when
     * null.
     */
    @GET("/chats/v1/meet_to_chat")
    fun meetToChat(@Query("target_id") target_id: String?, @Query("chat_source") chat_source: Int): Call<ResponseBaseBean<CreateConversationBean>>

    /**
     * The path has no leading slash, so it is resolved under the base URL's own path rather than
     * the host root.
     */
    @GET("chats/v1/chat_info")
    fun getConversationDetail(@Query("chat_id") conversationId: String?): Call<ResponseBaseBean<ConversationDetail>>

    /**
     * This is a suspend function that returns the bean directly, with no Call wrapper, so it
     * can only be called from a coroutine.
     */
    @GET("/v1/mentor/get_student_tasks")
    @MethodAnnotation
    suspend fun getStudentTasks(@Query("target_id") target_id: String):ShituTaskDetailBean

    /**
     * Like getStudentTasks, this suspends until the response arrives and returns the parsed bean.
     * A non-2xx status is thrown as an HttpException instead of being returned, and cancelling the
     * calling coroutine cancels the HTTP call.
     */
    @MethodAnnotation
    @GET("chats/v1/hintcard")
    suspend fun getHintCard(@Query("target_id") target_id: String):HintCardApiResult

    // ai 和 我聊灵感
    @POST("/chats/v1/ai_inspiration/get_content")
    fun getAiContents(@Body aiContentRequestBody: AiContentRequestBody): Call<ResponseBaseBean<AiContentsResponseBean>>

    /**
     * Takes no parameters. It returns the same AiChatSettingBean type that updateAiChatSetting
     * sends back, so a caller can read the settings, change them and post the bean again.
     */
    @GET("/chats/v1/ai_inspiration/get_setting")
    fun getAiChatSetting(): Call<ResponseBaseBean<AiChatSettingBean>>

    /**
     * Takes no parameters and returns the conversation list wrapped in ResponseBaseBean.
     */
    @GET("/chats/v1/porch")
    fun getExtConversationList():Call<ResponseBaseBean<ExtConversationList>>

    /**
     * The settings bean is serialised as the request body, and the payload of the response is
     * untyped (Any).
     */
    @POST("/chats/v1/ai_inspiration/setting")
    fun updateAiChatSetting(@Body aiContentRequestBody: AiChatSettingBean): Call<ResponseBaseBean<Any>>

    /**
     * The body bean carries what to delete. The response is parsed straight into ApiResult, with
     * no ResponseBaseBean around it.
     */
    @POST("chats/v1/delete")
    fun deleteConversation(@Body body: ConversationDeleteRequestBean): Call<ApiResult>
    /**
     * The query key is spelled targetId exactly as written. The response is parsed directly into
     * ReportCenterEntity.
     */
    @GET("members/v1/reports/categories")
    fun getReportCategories(@Query("targetId") targetId: String): Call<ReportCenterEntity>

    /**
     * A GET that takes one required target_id and returns an untyped payload.
     */
    @GET("/members/v1/push/cp/back")
    fun pushCpBack(@Query("target_id") target_id: String): Call<ResponseBaseBean<Any>>

    /**
     * jump defaults to null, so a call with no argument sends no jump parameter at all.
     */
    @GET("/live/v1/match/recommend_room")
    fun recommendRoom(@Query("jump") jump: Int? = null): Call<ResponseBaseBean<LiveInfoBean>>
    /**
     * Both values travel in the URL query, and Retrofit gives this POST an empty body. A null
     * no_disturb or targetId drops that key.
     */
    @POST("/chats/v1/no_disturb")
    fun setNoDisturb(@Query("target_id") targetId: String?,
                     @Query("no_disturb") no_disturb: Int?): Call<ResponseBaseBean<Any>>
    /**
     * Every report field is a query parameter, and null ones are omitted, except report_type,
     * which is always sent. images supplies the only multipart parts, so it must hold at least
     * one, because OkHttp refuses to build a multipart body with none. Each element of the list
     * becomes its own part.
     */
    @POST("members/v1/reports/member")
    @Multipart
    fun submitMicReport(
        @Query("target_id") target_id: String?,
        @Query("mic_type") mic_type: String?,
        @Query("mic_id") mic_id: String?,
        @Query("report[reason]") reason: String?,
        @Query("report[report_type]") report_type: Int,
        @Query("report[report_money]") money_sum: String?,
        @Query("report[report_category]") report_category: String?,
        @Query("report[report_sub_category]") report_sub_category: String?,
        @Query("report[big_account_id]") big_account_id: String?,
        @Query("report[is_block]") is_block: String?,
        @Query("report[report_source]") report_source: String?,
        @Query("report[report_source_id]") report_source_id: String?,
        @Part images: ArrayList<MultipartBody.Part>
    ): Call<ApiResult>
    /**
     * Unlike submitMicReport, every query value here is a non-null String and is always sent. The
     * same rule holds for images, which must not be empty. The ApiResult arrives inside
     * ResponseBaseBean rather than bare.
     */
    @POST("v1/reports/member")
    @Multipart
    fun submitMemberReport(
        @Query("target_id") target_id: String,
        @Query("report[reason]") reason: String,
        @Query("report[report_type]") report_type: String,
        @Query("report[report_money]") money_sum: String,
        @Query("report[report_category]") report_category: String,
        @Query("report[report_sub_category]") report_sub_category: String,
        @Query("report[big_account_id]") big_account_id: String,
        @Query("report[is_block]") is_block: String,
        @Query("report[report_source]") report_source: String,
        @Query("report[report_source_id]") report_source_id: String,
        @Part images: List<MultipartBody.Part>
    ): Call<ResponseBaseBean<ApiResult>>
    /**
     * A null targetId sends the check without target_id. The payload is a ShowGiftDialogBean.
     */
    @GET("/member-asset/v1/square_chat/gift_pop_check")
    fun checkSquareChatGiftPop(@Query("target_id") targetId: String?): Call<ResponseBaseBean<ShowGiftDialogBean>>

    /**
     * Takes no parameters and returns the recommended gifts inside RecomGiftsWrapper.
     */
    @GET("/member-asset/v1/square_chat/gifts")
    fun getSquareChatGifts(): Call<ResponseBaseBean<RecomGiftsWrapper>>

    /**
     * 挽留
     */
    @GET("members/v1/relation/new_user_cp_gift_popup")
    fun getNewUserCpGiftPopup(): Call<ResponseBaseBean<CpGiftPopupInfoResult>>

    /**
     * Reads winback info for one target before applyCpWinback or handleCpWinback is called.
     * target_id is required.
     */
    @GET("/member-asset/v1/cp_winback/info")
    fun getCpWinbackInfo(
        @Query("target_id") targetId: String
    ): Call<ResponseBaseBean<CpWinbackInfoData>>

    /**
     * Posts target_id as a form field. The CpWinbackApplyData payload is what a caller has after
     * applying.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/cp_winback/apply")
    fun applyCpWinback(
        @Field("target_id") targetId: String
    ): Call<ResponseBaseBean<CpWinbackApplyData>>

    /**
     * apply_id is a Long and action an Int, and both are always sent as form fields in decimal
     * text.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/cp_winback/handle")
    fun handleCpWinback(
        @Field("apply_id") applyId: Long,
        @Field("action") action: Int
    ): Call<ResponseBaseBean<CpWinbackHandleData>>

    // 屏蔽
    @FormUrlEncoded
    @POST("members/v1/relations/block")
    fun updateBlockRelation(
            @Field("action") action: String,
            @Field("member_id") targetId: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * All four parameters are non-null, so each request carries is_need_state, room_id, one_id and
     * other_id.
     */
    @GET("members/v1/members/relation_all")
    fun getAllRelation(
        @Query("is_need_state") isNeedState: Int,
        @Query("room_id") roomId: Int,
        @Query("one_id") oneId: String,
        @Query("other_id") otherId: String
    ): Call<ResponseBaseBean<AllRelationWrapper>>

    @GET("moment/v1/msg/delaypush?module=desktop-invitation")
    fun pushDesktopInvitationDelay(): Call<ResponseBaseBean<Any>>

    /**
     * Takes no parameters and returns a MemberCpExpressLoveBean payload.
     */
    @GET("/member-asset/v1/couple_achieve/check")
    fun checkCoupleAchieve(): Call<ResponseBaseBean<MemberCpExpressLoveBean>>

    /**
     * A null scene sends the request without a scene parameter.
     */
    @GET("/v1/anchor/public_promote")
    fun getPublicPromoteTips(@Query("scene") scene: String?): Call<ResponseBaseBean<WarningTipsBean>>

    // 问答挑战游戏加入接口
    @FormUrlEncoded
    @POST("/live/v1/family/answer_join")
    fun joinFamilyAnswer(
        @Field("room_id") room_id: Int?,
        @Field("unique_id") unique_id: Int?,
        @Field("type") type: Int,
        @Field("msg_id") msg_id: String?
    ): Call<ResponseBaseBean<ApiResult>>

    // 问答挑战游戏退出接口
    @FormUrlEncoded
    @POST("/live/v1/family/answer_quit")
    fun quitFamilyAnswer(
        @Field("room_id") room_id: Int?,
        @Field("unique_id") unique_id: Int?,
        @Field("type") type: Int,
        @Field("msg_id") msg_id: String?
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * A List query repeats the key once per element: ids of a and b become list=a&list=b. An empty
     * list adds no list key at all. ext and scene are always sent.
     */
    @GET("members/v1/siminfo")
    fun getSimInfo(
        @Query("ext") ext: String,
        @Query("list") ids: List<String>,
        @Query("scene") scene: String
    ): Call<ResponseBaseBean<List<MemberStateExtModel>>>

    // 请求开关
    @GET("/chats/v1/ab_config")
    fun getMsgAbConfig(
            @Query("target_id") targetId: String,
            @Query("conversation_id") conversationId: String
    ): Call<ResponseBaseBean<MsgAbConfigBean>>

    // 成就CP，想你领取
    @FormUrlEncoded
    @POST("/member-asset/v1/couple_achieve/miss_u")
    fun missU(@Field("id_num") id_num: Int): Call<ResponseBaseBean<Any>>

    // 成就CP，发起挽留
    @FormUrlEncoded
    @POST("/member-asset/v1/couple_achieve/miss_cp")
    fun missCp(@Field("target_id") target_id: String?): Call<ResponseBaseBean<Any>>

    // 成就CP，领取奖励
    @FormUrlEncoded
    @POST("/member-asset/v1/couple_achieve/achieve_reward")
    fun claimCoupleAchieveReward(@Field("achieve_ids[]") ids: Int): Call<ResponseBaseBean<Any>>

    // 成就CP，任务信息
    @GET("/member-asset/v1/couple_achieve/task_info")
    fun getCpTaskInfo(): Call<ResponseBaseBean<CpTaskInfoBean>>

    // 群操作：同意入群邀请
    @FormUrlEncoded
    @PUT("/member-asset/v1/groups/join")
    fun joinGroup(
        @Field("target_id") target_id: String?,
        @Field("msg_id") msg_id: String?,
    ): Call<ResponseBaseBean<Any>>

    // 群操作：邀请入群
    @FormUrlEncoded
    @PUT("/member-asset/v1/groups/invite")
    fun inviteToGroup(
        @Field("target_id") target_id: String?,
        @Field("msg_id") msg_id: String?,
    ): Call<ResponseBaseBean<Any>>

    // 群操作：拒绝入群邀请
    @FormUrlEncoded
    @PUT("/member-asset/v1/groups/refuse")
    fun refuseGroupInvite(
        @Field("target_id") target_id: String?,
        @Field("msg_id") msg_id: String?,
        @Field("event_type") event_type: String?,
    ): Call<ResponseBaseBean<Any>>

    // 放弃聊天（UiKitGiveUpChatDialog）：回包直接是 GiveUpChatResponse，不包 ResponseBaseBean
    @FormUrlEncoded
    @POST("chats/v1/give_up")
    fun giveUpChat(@Field("chat_id") chatId: String?): Call<GiveUpChatResponse>

}
