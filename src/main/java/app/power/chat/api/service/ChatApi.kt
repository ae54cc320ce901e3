/*
 * Declares the Retrofit endpoints the chat module calls for messages, group and family
 * invitations, gifts, reports, relations, quick replies and AI reply suggestions. Retrofit builds
 * the implementation from this interface. Each method maps its arguments onto form fields, query
 * parameters, multipart parts or a converter-serialized body. Every method but one returns a Call
 * that the caller must execute or enqueue. Most responses arrive wrapped in ResponseBaseBean,
 * while sendMsg, reportMicMember and getReportCategories return their bean unwrapped. Nothing here
 * holds state, so any ordering, such as pulling messages from a sequence id, is left to callers.
 */
package app.power.chat.api.service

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

import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberCpExpressLoveBean
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_common.bean.AiChatSettingBean
import com.cydanix.msg.msg_common.bean.AiContentRequestBody
import com.cydanix.msg.msg_common.bean.AiContentsResponseBean
import com.cydanix.msg.msg_common.bean.ExtConversationList
import com.cydanix.msg.msg_common.bean.FollowTargetBody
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

/**
 * Retrofit resolves a path that starts with a slash from the host root, which replaces any path
 * segment in the base URL. A path without the slash is appended to the base URL's path. Adding or
 * removing a leading slash can therefore change which endpoint is reached.
 */
interface ChatApi {

    /**
     * 加入群聊
     */
    @FormUrlEncoded
    @PUT("/member-asset/v1/groups/join")
    fun joinGroup(
        @Field("target_id") targetId: String,
        @Field("msg_id") msgId: String
    ): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("member-asset/v1/send_gifts")
    fun sendGift(
        @Field("gift_id") giftId: Int,
        @Field("package_item_id") giftBoxId: Int?,
        @Field("gift_count") giftCount: Int,
        @Field("target_source") source: String,
        @Field("scene_type") sceneType: String,
        @Field("scene_id") sceneID: String,
        @Field("category") category: String,
        @Field("target_id") target: String,
        @Field("sku_type") giftType: String,
        @Field("uuid") uuid: String
    ): Call<ResponseBaseBean<GiftSend>>

    /**
     * 拉黑 - 恢复
     */
    @FormUrlEncoded
    @POST("members/v1/relations/block")
    fun blockMember(
        @Field("action") operation: String,
        @Field("member_id") memberId: String
    ): Call<ResponseBaseBean<Any>>

    @GET("members/v1/siminfo")
    fun getSimInfo(
        @Query("ext") ext: String,
        @Query("list") targetIds: List<String>
    ): Call<ResponseBaseBean<List<MemberStateExtModel>>>

    /**
     * 用户举报原因
     */
    @GET("members/v1/reports/categories")
    fun getReportCategories(
        @Query("targetId") targetId: String
    ): Call<ReportCenterEntity>

    /**
     * 拉取消息
     */
    @GET("chats/v1/pull_msg")
    fun pullMsg(
        @Query("seq_id") seqId: String,
        @Query("is_first") isFirst: Int
    ): Call<ResponseBaseBean<SyncMsgBean>>

    @GET("moment/v1/msg/delaypush?module=desktop-invitation")
    fun pushDesktopInvitation(): Call<ResponseBaseBean<Any>>

    /**
     * With Retrofit's default string conversion, the Boolean is written as from_chat_page=true or
     * from_chat_page=false.
     */
    @GET("members/v1/relations")
    fun getMemberRelation(
        @Query("member_id") memberId: String,
        @Query("from_chat_page") fromChatPage: Boolean
    ): Call<ResponseBaseBean<MemberRelation>>

    /**
     * A form post carrying only target_id. The payload is typed Any, so callers can react only to
     * the wrapper's outcome.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/couple_achieve/miss_cp")
    fun missCp(
        @Field("target_id") targetId: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * 举报
     */
    @Multipart
    @POST("v1/reports/member")
    fun reportMember(
        @Query("target_id") targetId: String,
        @Query("report[reason]") reason: String,
        @Query("report[report_type]") reportType: String,
        @Query("report[report_money]") reportMoney: String,
        @Query("report[report_category]") reportCategory: String,
        @Query("report[report_sub_category]") reportSubCategory: String,
        @Query("report[big_account_id]") bigAccountId: String,
        @Query("report[is_block]") isBlock: String,
        @Query("report[report_source]") reportSource: String,
        @Query("report[report_source_id]") reportSourceId: String,
        @Part imageFiles: ArrayList<MultipartBody.Part>
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * Looks up a single member by member_id. getSimInfo covers several members at once, with the
     * extra ext selector.
     */
    @GET("members/v1/info")
    fun getMemberInfo(
        @Query("member_id") memberId: String
    ): Call<ResponseBaseBean<Member>>

    /**
     * Takes no arguments, so nothing about a target is sent; the check result comes back as a
     * MemberCpExpressLoveBean inside the wrapper.
     */
    @GET("/member-asset/v1/couple_achieve/check")
    fun getCoupleAchieveCheck(): Call<ResponseBaseBean<MemberCpExpressLoveBean>>

    /**
     * The server's decision for this target_id comes back as a ShowGiftDialogBean. A caller then
     * has to act on it, for example by loading gifts from getSquareChatGifts.
     */
    @GET("/member-asset/v1/square_chat/gift_pop_check")
    fun checkGiftPop(
        @Query("target_id") targetId: String
    ): Call<ResponseBaseBean<ShowGiftDialogBean>>

    /** 掐单弹窗 */
    @GET("/v1/match/pop_boss_rob")
    fun popBossRob(
        @Query("target_id") targetId: String,
        @Query("order_id") orderId: String
    ): Call<ResponseBaseBean<GrabBossChatBean>>

    /** AI聊天-设置 */
    @GET("/chats/v1/ai_inspiration/get_setting")
    fun getAiChatSetting(): Call<ResponseBaseBean<AiChatSettingBean>>

    /**
     * 邀请加入群聊
     */
    @FormUrlEncoded
    @PUT("/member-asset/v1/groups/invite")
    fun inviteJoinGroup(
        @Field("target_id") targetId: String,
        @Field("msg_id") msgId: String
    ): Call<ResponseBaseBean<Any>>

    /** 快捷语-修改 */
    @Multipart
    @POST("/chats/v1/quick_words/update_record")
    fun updateQuickWordsRecord(
        @Part("id") id: RequestBody,
        @Part("ope") ope: RequestBody,
        @Part("text") text: RequestBody,
        @Part("title") title: RequestBody,
        @Part("msg_type") msgType: RequestBody
    ): Call<ResponseBaseBean<Any>>

    /** 快捷语-自定义-添加 */
    @Multipart
    @POST("/chats/v1/quick_words/add_custom")
    fun addCustomQuickWords(
        @Part("msg_type") msgType: RequestBody,
        @Part("text") text: RequestBody?,
        @Part("title") title: RequestBody,
        @Part("audio_duration") audioDuration: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<ResponseBaseBean<Any>>

    /**
     * Marks messages read through the form fields id and read_type. The Int type is sent as its
     * decimal string, so 2 becomes read_type=2.
     */
    @FormUrlEncoded
    @POST("chats/v1/read")
    fun readMsg(
        @Field("id") id: String,
        @Field("read_type") type: Int
    ): Call<ResponseBaseBean<ReadMsgBean>>

    /**
     * A multipart POST where every report field travels as a bracketed query parameter such as
     * report[reason], and only the images go in the body. Unlike reportMember, this adds mic_type
     * and mic_id, takes reportType as an Int, targets the members/v1 path and returns an unwrapped
     * ApiResult.
     */
    @Multipart
    @POST("members/v1/reports/member")
    fun reportMicMember(
        @Query("target_id") targetId: String,
        @Query("mic_type") micType: String,
        @Query("mic_id") micId: String,
        @Query("report[reason]") reason: String,
        @Query("report[report_type]") reportType: Int,
        @Query("report[report_money]") reportMoney: String,
        @Query("report[report_category]") reportCategory: String,
        @Query("report[report_sub_category]") reportSubCategory: String,
        @Query("report[big_account_id]") bigAccountId: String,
        @Query("report[is_block]") isBlock: String,
        @Query("report[report_source]") reportSource: String,
        @Query("report[report_source_id]") reportSourceId: String,
        @Part imageFiles: ArrayList<MultipartBody.Part>
    ): Call<ApiResult>

    @GET("/live/v1/match/recommend_room")
    fun recommendRoom(
        @Query("jump") jump: Int? = null
    ): Call<ResponseBaseBean<LiveInfoBean>>

    /**
     * Fetches the hint card for one chat target. The result arrives as a HintCardApiResult inside
     * the usual wrapper.
     */
    @GET("chats/v1/hintcard")
    fun getHintCard(
        @Query("target_id") targetId: String
    ): Call<ResponseBaseBean<HintCardApiResult>>

    /**
     * 拒绝加入群聊
     */
    @FormUrlEncoded
    @PUT("/member-asset/v1/groups/refuse")
    fun refuseJoinGroup(
        @Field("target_id") targetId: String,
        @Field("msg_id") msgId: String,
        @Field("event_type") eventType: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * 快速聊天（打招呼）
     */
    @GET("/chats/v1/meet_to_chat")
    fun meetToChat(
        @Query("target_id") targetId: String,
        @Query("chat_source") chatSource: Int
    ): Call<ResponseBaseBean<CreateConversationBean>>

    /**
     *  CP任务信息
     */
    @GET("/member-asset/v1/couple_achieve/task_info")
    fun getCpTaskInfo(): Call<ResponseBaseBean<CpTaskInfoBean>>

    /**
     * 领取任务奖励
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/couple_achieve/achieve_reward")
    fun receiveAchieveReward(
        @Field("achieve_ids[]") adventureId: Int
    ): Call<ResponseBaseBean<Any>>

    /**
     * The conversation is named by the chat_id query parameter, not by the target_id that most
     * other lookups in this interface use.
     */
    @GET("chats/v1/chat_info")
    fun getConversationDetail(
        @Query("chat_id") id: String
    ): Call<ResponseBaseBean<ConversationDetail>>

    /** 获取AI回复内容 */
    @POST("/chats/v1/ai_inspiration/get_content")
    fun getAiContents(
        @Body request: AiContentRequestBody
    ): Call<ResponseBaseBean<AiContentsResponseBean>>

    /** 门口的人接口 */
    @GET("/chats/v1/porch")
    fun getPorchConversations(): Call<ResponseBaseBean<ExtConversationList>>

    // 获取房间用户状态
    @GET("/v1/room_intimate/target_in_room")
    fun getTargetInRoomState(
        @Query("target_id") memberId: String
    ): Call<ResponseBaseBean<InRoomState>>

    // 关注会员
    @POST("/members/v1/relations/follow")
    fun followMember(
        @Body targetBody: FollowTargetBody
    ): Call<ResponseBaseBean<Int>>

    /**
     * Fetches the recommended gift list as a RecomGiftsWrapper, with no target or scene argument.
     * Sending one of these gifts goes through sendGift, which needs the ids and scene fields
     * separately.
     */
    @GET("/member-asset/v1/square_chat/gifts")
    fun getSquareChatGifts(): Call<ResponseBaseBean<RecomGiftsWrapper>>

    // 邀请进房Api
    @POST("/v1/room_intimate/invite_join")
    fun inviteJoinRoom(
        @Body inviteJoinRoomBody: InviteJoinRoomBody
    ): Call<ResponseBaseBean<Any>>

    /**
     *  发送消息
     */
    @Multipart
    @POST("chats/v1/send_msg")
    fun sendMsg(
        @Part("target_id") targetId: RequestBody,
        @Part("msg_type") msgType: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("audio_duration") audioDuration: RequestBody? = null,
        @Part("chat_type") chatType: RequestBody,
        @Part("nickname") nickname: RequestBody,
        @Part("avatar_url") avatarUrl: RequestBody,
        @Part("risk_type") riskType: RequestBody? = null,
        @Part("quick_word_id") quickWordId: RequestBody? = null,
        @Part("ai_smart_reply_msg_id") aiSmartReplyMsgId: RequestBody? = null,
        @Part("ai_smart_reply_edit") aiSmartReplyEdit: RequestBody? = null
    ): Call<MsgBean>

    /**
     * 我想你
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/couple_achieve/miss_u")
    fun missU(
        @Field("id_num") idNum: Int
    ): Call<ResponseBaseBean<Any>>

    /** 会话置顶 */
    @FormUrlEncoded
    @POST(" /chats/v1/set_top")
    fun setTop(
        @Field("rank") rank: Int,
        @Field("target") targetId: String
    ): Call<ResponseBaseBean<Any>>

    /** AI聊天-设置 */
    @POST("/chats/v1/ai_inspiration/setting")
    fun setAiChatSetting(
        @Body aiChatSettingBean: AiChatSettingBean
    ): Call<ResponseBaseBean<Any>>

    /**
     * A GET that names a target but returns untyped data, so the only usable result is the
     * wrapper's status.
     */
    @GET("/members/v1/push/cp/back")
    fun pushCpBack(
        @Query("target_id") targetId: String
    ): Call<ResponseBaseBean<Any>>

    /** 快捷语-自定义-获取 */
    @GET("/chats/v1/quick_words/custom_get")
    fun getCustomQuickWords(
        @Query("msg_type") msgType: String
    ): Call<ResponseBaseBean<QuickWordsResponseBean>>

    /**
     * Recalls a message by msg_id alone. No conversation or target id is sent with it, so the id
     * must identify the message by itself.
     */
    @FormUrlEncoded
    @POST("chats/v1/recall_msg")
    fun recallMsg(
        @Field("msg_id") msgId: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * This returns Observable rather than Call, so the Retrofit instance needs a call adapter that
     * produces that type, or setting up this method fails. A null recordId drops the recordId
     * query parameter entirely.
     */
    @GET("/members/v1/intimacy_invitation/state")
    fun getIntimacyInvitationState(
        @Query("recordId") recordId: Int?
    ): Observable<ResponseBaseBean<Int>>

    /**
     * room_id and unique_id are nullable, and Retrofit drops them from the form when they are
     * null, while type and msg_id are always sent. For example, roomId null, uniqueId 5 and type 1
     * produce unique_id=5, type=1 and msg_id, with no room_id.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/answer_join")
    fun answerFamilyJoin(
        @Field("room_id") roomId: Int?,
        @Field("unique_id") uniqueId: Int?,
        @Field("type") type: Int,
        @Field("msg_id") msgId: String
    ): Call<ResponseBaseBean<ApiResult>>

}
