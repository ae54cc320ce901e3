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
import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity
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

import java.util.ArrayList

import app.annotation.MethodAnnotation

import source.ResultSource

import network.ApiCall

import http.Query2
import http.Post
import http.Get
import http.PostRequest
import http.PostForm
import http.Query3
import http.Body3
import http.Multipart
import http.Part

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Chat endpoints return three shapes: ApiCall for most calls, ResultSource for the
 * invitation-state checks, and plain beans from the suspend functions.
 */
interface ChatApi {

    /**
     * The follow data travels as a FollowTargetBody, and the result is an Int.
     */
    @PostRequest("/members/v1/relations/follow")
    fun followTarget(@Body3 body: FollowTargetBody): ApiCall<ResponseBaseBean<Int>>

    /**
     * rank and target are sent as Query2 fields.
     */
    @Post
    @PostRequest(" /chats/v1/set_top")
    fun setConversationTop(
        @Query2("rank") rank: Int,
        @Query2("target") target: String
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * 牵手邀请相关接口
     */

    // 检测是否有牵手未读邀请
    @Get("/members/v1/intimacy_invitation/state")
    fun getIntimacyInvitationState(@Query3("recordId") recordId: Int?): ResultSource<ResponseBaseBean<Int>>

    // 获取未读牵手邀请信息
    @Get("/members/v1/intimacy_relation/hand_hold/state")
    fun getHandHoldState(@Query3("recordId") recordId: Int?): ResultSource<ResponseBaseBean<ApplyStatusWrapper>>

    /**
     * gift_id has no default, so every caller must pass it, though null is allowed. sceneId
     * defaults to 0 and sceneType to "chat" for the chat screen.
     */
    @Post
    @PostRequest("members/v1/members/paid_relation")
    fun agreeAddPlaymate(
        @Query2("target") targetId: String,    // 同意申请目标id
        @Query2("type") type: Int,   //  同意/拒绝
        @Query2("scene_id") sceneId: Int? = 0,
        @Query2("scene_type") sceneType: String = "chat",
        @Query2("gift_id") gift_id: Int?
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * The invitation fields travel in an InviteBindRelationBody, not as separate query fields.
     */
    @PostRequest("/members/v1/intimacy_relation/invite_bind")
    fun inviteBindIntimacyRelation(
        @Body3 body: InviteBindRelationBody
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * 牵手邀请相关接口 only__________________
     */

    // 拉取新消息列表
    @Get("chats/v1/pull_msg")
    fun pullMessages(
        @Query3("seq_id") id: String,
        @Query3("is_first") isFirst: Int
    ): ApiCall<ResponseBaseBean<SyncMsgBean>>

    // 老板抢聊弹窗
    @Get("/v1/match/pop_boss_rob")
    fun getBossRobChat(
        @Query3("target_id") targetId:String,
        @Query3("order_id") orderId:String
    ): ApiCall<ResponseBaseBean<GrabBossChatBean>>

    // 上报本地已读状态
    @Post
    @PostRequest("chats/v1/read")
    fun readMessage(
        @Query2("id") id: String,
        @Query2("read_type") read_type: Int
    ): ApiCall<ResponseBaseBean<ReadMsgBean>>

    // 撤回消息
    @Post
    @PostRequest("chats/v1/recall_msg")
    fun recallMessage(
        @Query2("msg_id") conversationId: String
    ): ApiCall<ResponseBaseBean<Any>>

    // 获取关系
    @Get("members/v1/relations")
    fun getRelation(
        @Query3("member_id") targetId: String,
        @Query3("from_chat_page") fromChatPage: Boolean
    ): ApiCall<ResponseBaseBean<MemberRelation>>

    /**
     * Returns a MemberPlaymateRelation, a different type from getRelation's MemberRelation.
     */
    @Get("/members/v1/members/chat_relation")
    fun getChatRelation(
        @Query3("target_id") targetId: String,
    ): ApiCall<ResponseBaseBean<MemberPlaymateRelation>>

    /**
     * The content part carries no name in its annotation because a MultipartBody.Part holds its
     * own headers. The Kotlin name meta_type is sent as "msg_type". Required parts are target_id,
     * msg_type, content, chat_type, nickname and avatar_url; the optional parts default to null.
     * Unlike most calls here, the result is a bare MsgBean with no ResponseBaseBean wrapper.
     */
    @PostRequest("chats/v1/send_msg")
    @Multipart
    fun sendMsg(
        @Part("target_id") target_id: RequestBody,
        @Part("msg_type") meta_type: RequestBody,
        @Part content: MultipartBody.Part,
        @Part("audio_duration") audio_duration: RequestBody? = null,
        @Part("chat_type") chat_type: RequestBody,
        @Part("nickname") nickname: RequestBody,
        @Part("avatar_url") avatar_url: RequestBody,
        @Part("risk_type") risk_type: RequestBody? = null,
        @Part("quick_word_id") quick_word_id: RequestBody? = null,
        @Part("ai_smart_reply_msg_id") ai_smart_reply_msg_id: RequestBody? = null,
        @Part("ai_smart_reply_edit") ai_smart_reply_edit: RequestBody? = null,
        @Part("ai_smart_reply_charactor") ai_smart_reply_charactor: RequestBody? = null,
        @Part("msg_id") msg_id: RequestBody? = null,
        @Part("msg_ope") msg_ope: RequestBody? = null,
        @Part("msg_url") msg_url: RequestBody? = null
    ): ApiCall<MsgBean>

    /**
     * Every part is non-null, including audio_duration and image, so callers must supply all of
     * them whatever the msg_type.
     */
    @PostRequest("/chats/v1/quick_words/add_custom")
    @Multipart
    fun addCustomQuickWord(
        @Part("msg_type") msg_type: RequestBody,
        @Part("text") text: RequestBody,
        @Part("title") title: RequestBody,
        @Part("audio_duration") audio_duration: RequestBody,
        @Part image: MultipartBody.Part
    ): ApiCall<ResponseBaseBean<Any>>

    // 获取自定义快捷回复列表
    @Get("/chats/v1/quick_words/custom_get")
    fun getCustomQuickWords(@Query3("msg_type") msg_type: String): ApiCall<ResponseBaseBean<QuickWordsResponseBean>>

    /**
     * The record is picked by id, and ope is sent alongside the new text, title and msg_type.
     */
    @PostRequest("/chats/v1/quick_words/update_record")
    @Multipart
    fun updateQuickWordRecord(
        @Part("id") id: RequestBody,
        @Part("ope") ope: RequestBody,
        @Part("text") text: RequestBody,
        @Part("title") title: RequestBody,
        @Part("msg_type") msg_type: RequestBody
    ): ApiCall<ResponseBaseBean<Any>>

    // 设置备注名
    @Post
    @PostRequest("/chats/v1/remark_nickname")
    fun updateRemarkNickname(
        @Query2("target_id") targetId: String,
        @Query2("remark_nickname") remark_nickname: String
    ): ApiCall<ResponseBaseBean<Any>>

    // 检测会话中用户 Live 实时状态
    @Get("/v1/room_intimate/target_in_room")
    fun getTargetInRoom(
        @Query3("target_id") targetId: String
    ): ApiCall<ResponseBaseBean<InRoomState>>

    // 邀请进入房间
    @PostRequest("/v1/room_intimate/invite_join")
    fun inviteJoinRoom(@Body3 body: InviteJoinRoomBody): ApiCall<ResponseBaseBean<Any>>

    /**
     * The Kotlin name package_gift_id is sent as "package_item_id". It is the only nullable field;
     * every other field is required.
     */
    @Post
    @PostRequest("member-asset/v1/send_gifts")
    fun sendGift(
        @Query2("gift_id") giftId: Int,
        @Query2("package_item_id") package_gift_id: Int?,
        @Query2("gift_count") count: Int,
        @Query2("target_source") target_source: String,
        @Query2("scene_type") sceneType: String,
        @Query2("scene_id") sceneId: String,
        @Query2("category") category: String,
        @Query2("target_id") targetId: String,
        @Query2("sku_type") sku_type: String,
        @Query2("uuid") uuid: String
    ): ApiCall<ResponseBaseBean<GiftSend>>

    /**
     * Looks up a member by member_id and returns a Member.
     */
    @Get("members/v1/info")
    fun getMemberInfo(
        @Query3("member_id") member_id: String,
    ): ApiCall<ResponseBaseBean<Member>>

    /**
     * A GET that returns a CreateConversationBean. chat_source is sent as an Int.
     */
    @Get("/chats/v1/meet_to_chat")
    fun meetToChat(@Query3("target_id") target_id: String, @Query3("chat_source") chat_source: Int): ApiCall<ResponseBaseBean<CreateConversationBean>>

    /**
     * The Kotlin name conversationId is sent as "chat_id".
     */
    @Get("chats/v1/chat_info")
    fun getConversationDetail(@Query3("chat_id") conversationId: String): ApiCall<ResponseBaseBean<ConversationDetail>>

    /**
     * This is a suspend function that returns the bean directly, with no ApiCall wrapper, so it
     * can only be called from a coroutine.
     */
    @Get("/v1/mentor/get_student_tasks")
    @MethodAnnotation
    suspend fun getStudentTasks(@Query3("target_id") target_id: String):ShituTaskDetailBean

    /**
     * Same shape as getStudentTasks: a suspend call that returns HintCardApiResult unwrapped.
     */
    @MethodAnnotation
    @Get("chats/v1/hintcard")
    suspend fun getHintCard(@Query3("target_id") target_id: String):HintCardApiResult

    // ai 和 我聊灵感
    @PostRequest("/chats/v1/ai_inspiration/get_content")
    fun getAiContents(@Body3 aiContentRequestBody: AiContentRequestBody): ApiCall<ResponseBaseBean<AiContentsResponseBean>>

    /**
     * Takes no arguments.
     */
    @Get("/chats/v1/ai_inspiration/get_setting")
    fun getAiChatSetting(): ApiCall<ResponseBaseBean<AiChatSettingBean>>

    /**
     * Takes no arguments and returns an ExtConversationList.
     */
    @Get("/chats/v1/porch")
    fun getExtConversationList():ApiCall<ResponseBaseBean<ExtConversationList>>

    /**
     * The body has the same type that getAiChatSetting returns, so a fetched setting can be
     * changed and sent back as is.
     */
    @PostRequest("/chats/v1/ai_inspiration/setting")
    fun updateAiChatSetting(@Body3 aiContentRequestBody: AiChatSettingBean): ApiCall<ResponseBaseBean<Any>>

    /**
     * Returns a bare ApiResult, not a ResponseBaseBean, so callers read the result differently
     * from the calls around it.
     */
    @PostRequest("chats/v1/delete")
    fun deleteConversation(@Body3 body: ConversationDeleteRequestBean): ApiCall<ApiResult>
    /**
     * The query key is camelCase "targetId", unlike the snake_case keys used elsewhere, and must
     * stay as written.
     */
    @Get("members/v1/reports/categories")
    fun getReportCategories(@Query3("targetId") targetId: String): ApiCall<ReportCenterEntity>

    /**
     * Sent as a GET with target_id only.
     */
    @Get("/members/v1/push/cp/back")
    fun pushCpBack(@Query3("target_id") target_id: String): ApiCall<ResponseBaseBean<Any>>

    /**
     * jump defaults to null, so callers may omit it.
     */
    @Get("/live/v1/match/recommend_room")
    fun recommendRoom(@Query3("jump") jump: Int? = null): ApiCall<ResponseBaseBean<LiveInfoBean>>
    @PostRequest("/chats/v1/no_disturb")
    fun setNoDisturb(@Query3("target_id") targetId: String,
                     @Query3("no_disturb") no_disturb: Int?): ApiCall<ResponseBaseBean<Any>>
    /**
     * Report fields use bracketed keys such as "report[reason]", which group them under one report
     * object. Every field is non-null, so callers pass an empty string where a value doesn't
     * apply.
     */
    @PostRequest("members/v1/reports/member")
    @Multipart
    fun submitMicReport(
        @Query3("target_id") target_id: String,
        @Query3("mic_type") mic_type: String,
        @Query3("mic_id") mic_id: String,
        @Query3("report[reason]") reason: String,
        @Query3("report[report_type]") report_type: Int,
        @Query3("report[report_money]") money_sum: String,
        @Query3("report[report_category]") report_category: String,
        @Query3("report[report_sub_category]") report_sub_category: String,
        @Query3("report[big_account_id]") big_account_id: String,
        @Query3("report[is_block]") is_block: String,
        @Query3("report[report_source]") report_source: String,
        @Query3("report[report_source_id]") report_source_id: String,
        @Part images: ArrayList<MultipartBody.Part>
    ): ApiCall<ApiResult>
    /**
     * This path has no "members/" prefix, unlike submitMicReport, and report_type is a String here
     * but an Int there. The result is wrapped in ResponseBaseBean, while submitMicReport returns a
     * bare ApiResult. Keep each as written when editing one of them.
     */
    @PostRequest("v1/reports/member")
    @Multipart
    fun submitMemberReport(
        @Query3("target_id") target_id: String,
        @Query3("report[reason]") reason: String,
        @Query3("report[report_type]") report_type: String,
        @Query3("report[report_money]") money_sum: String,
        @Query3("report[report_category]") report_category: String,
        @Query3("report[report_sub_category]") report_sub_category: String,
        @Query3("report[big_account_id]") big_account_id: String,
        @Query3("report[is_block]") is_block: String,
        @Query3("report[report_source]") report_source: String,
        @Query3("report[report_source_id]") report_source_id: String,
        @Part images: ArrayList<MultipartBody.Part>
    ): ApiCall<ResponseBaseBean<ApiResult>>
    /**
     * Checks for the square-chat gift pop with one target_id.
     */
    @Get("/member-asset/v1/square_chat/gift_pop_check")
    fun checkSquareChatGiftPop(@Query3("target_id") targetId: String): ApiCall<ResponseBaseBean<ShowGiftDialogBean>>

    /**
     * Takes no arguments and returns a RecomGiftsWrapper.
     */
    @Get("/member-asset/v1/square_chat/gifts")
    fun getSquareChatGifts(): ApiCall<ResponseBaseBean<RecomGiftsWrapper>>

    /**
     * 挽留
     */
    @Get("members/v1/relation/new_user_cp_gift_popup")
    fun getNewUserCpGiftPopup(): ApiCall<ResponseBaseBean<CpGiftPopupInfoResult>>

    /**
     * Together with applyCpWinback and handleCpWinback, this makes up the winback calls, all keyed
     * by target_id except handle, which takes apply_id.
     */
    @Get("/member-asset/v1/cp_winback/info")
    fun getCpWinbackInfo(
        @Query3("target_id") targetId: String
    ): ApiCall<ResponseBaseBean<CpWinbackInfoData>>

    /**
     * Only target_id is sent; the result is CpWinbackApplyData.
     */
    @Post
    @PostRequest("/member-asset/v1/cp_winback/apply")
    fun applyCpWinback(
        @Query2("target_id") targetId: String
    ): ApiCall<ResponseBaseBean<CpWinbackApplyData>>

    /**
     * applyId is a Long, while most ids in this interface are Int or String. The action value is
     * passed through unchecked.
     */
    @Post
    @PostRequest("/member-asset/v1/cp_winback/handle")
    fun handleCpWinback(
        @Query2("apply_id") applyId: Long,
        @Query2("action") action: Int
    ): ApiCall<ResponseBaseBean<CpWinbackHandleData>>

    // 屏蔽
    @Post
    @PostRequest("members/v1/relations/block")
    fun updateBlockRelation(
            @Query2("action") action: String,
            @Query2("member_id") targetId: String
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * All four fields are required, including roomId as a non-null Int.
     */
    @Get("members/v1/members/relation_all")
    fun getAllRelation(
        @Query3("is_need_state") isNeedState: Int,
        @Query3("room_id") roomId: Int,
        @Query3("one_id") oneId: String,
        @Query3("other_id") otherId: String
    ): ApiCall<ResponseBaseBean<AllRelationWrapper>>

    /**
     * The module parameter is fixed inside the path string, so this method takes no arguments.
     */
    @Get("moment/v1/msg/delaypush?module=desktop-invitation")
    fun pushDesktopInvitationDelay(): ApiCall<ResponseBaseBean<Any>>

    /**
     * Takes no arguments and returns a MemberCpExpressLoveBean.
     */
    @Get("/member-asset/v1/couple_achieve/check")
    fun checkCoupleAchieve(): ApiCall<ResponseBaseBean<MemberCpExpressLoveBean>>

    /**
     * scene is the only input.
     */
    @Get("/v1/anchor/public_promote")
    fun getPublicPromoteTips(@Query3("scene") scene: String): ApiCall<ResponseBaseBean<WarningTipsBean>>

    // 问答挑战游戏加入接口
    @Post
    @PostRequest("/live/v1/family/answer_join")
    fun joinFamilyAnswer(
        @Query2("room_id") room_id: Int?,
        @Query2("unique_id") unique_id: Int?,
        @Query2("type") type: Int,
        @Query2("msg_id") msg_id: String?
    ): ApiCall<ResponseBaseBean<ApiResult>>

    // 问答挑战游戏退出接口
    @Post
    @PostRequest("/live/v1/family/answer_quit")
    fun quitFamilyAnswer(
        @Query2("room_id") room_id: Int?,
        @Query2("unique_id") unique_id: Int?,
        @Query2("type") type: Int,
        @Query2("msg_id") msg_id: String?
    ): ApiCall<ResponseBaseBean<ApiResult>>

    /**
     * The ids go out under the key "list" as a List of strings.
     */
    @Get("members/v1/siminfo")
    fun getSimInfo(
        @Query3("ext") ext: String,
        @Query3("list") ids: List<String>,
        @Query3("scene") scene: String
    ): ApiCall<ResponseBaseBean<List<MemberStateExtModel>>>

    // 请求开关
    @Get("/chats/v1/ab_config")
    fun getMsgAbConfig(
            @Query3("target_id") targetId: String,
            @Query3("conversation_id") conversationId: String
    ): ApiCall<ResponseBaseBean<MsgAbConfigBean>>

    // 成就CP，想你领取
    @Post
    @PostRequest("/member-asset/v1/couple_achieve/miss_u")
    fun missU(@Query2("id_num") id_num: Int): ApiCall<ResponseBaseBean<Any>>

    // 成就CP，发起挽留
    @Post
    @PostRequest("/member-asset/v1/couple_achieve/miss_cp")
    fun missCp(@Query2("target_id") target_id: String?): ApiCall<ResponseBaseBean<Any>>

    // 成就CP，领取奖励
    @Post
    @PostRequest("/member-asset/v1/couple_achieve/achieve_reward")
    fun claimCoupleAchieveReward(@Query2("achieve_ids[]") ids: Int): ApiCall<ResponseBaseBean<Any>>

    // 成就CP，任务信息
    @Get("/member-asset/v1/couple_achieve/task_info")
    fun getCpTaskInfo(): ApiCall<ResponseBaseBean<CpTaskInfoBean>>

    // 群操作：同意入群邀请
    @Post
    @PostForm("/member-asset/v1/groups/join")
    fun joinGroup(
        @Query2("target_id") target_id: String?,
        @Query2("msg_id") msg_id: String?,
    ): ApiCall<ResponseBaseBean<Any>>

    // 群操作：邀请入群
    @Post
    @PostForm("/member-asset/v1/groups/invite")
    fun inviteToGroup(
        @Query2("target_id") target_id: String?,
        @Query2("msg_id") msg_id: String?,
    ): ApiCall<ResponseBaseBean<Any>>

    // 群操作：拒绝入群邀请
    @Post
    @PostForm("/member-asset/v1/groups/refuse")
    fun refuseGroupInvite(
        @Query2("target_id") target_id: String?,
        @Query2("msg_id") msg_id: String?,
        @Query2("event_type") event_type: String?,
    ): ApiCall<ResponseBaseBean<Any>>

}
