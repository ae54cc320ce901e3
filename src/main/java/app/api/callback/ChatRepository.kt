/*
 * Wraps the chat screen's server calls and local conversation reads behind callback-style methods.
 * Most methods build arguments, get a ChatApi proxy from RetrofitProvider, and return the result
 * to the caller's lambda. They do this either through HttpLauncher with a configurer object or
 * through Retrofit enqueue with a callback class. Message sends go through two private
 * sendMultipartMessage overloads, one for file content and one for string content, which turn
 * every field into a multipart part. Conversation and message reads run through
 * AppDatabase.withDatabase, sometimes after a MsgSyncManager sync. The listener set by
 * setProgressListener and the member captured at construction are the only shared state.
 */
package app.api.callback

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import app.api.callback.ApiCallbacks.MemberCallback
import app.api.callback.ApiCallbacks.IntegerCallback
import app.api.callback.ApiCallbacks.MemberStateCallback
import app.api.callback.ApiCallbacks.SendMsgResultCallback
import app.api.callback.ApiCallbacks.HintCardInfoLambda
import app.api.callback.ApiCallbacks.ObjectRequestBuilder
import app.api.callback.ApiCallbacks.ReadMsgCallback
import app.api.callback.MsgApiCallbacks.ConversationRequestConfigurer
import app.api.callback.MsgApiCallbacks.AiContentsRequestConfigurer
import app.api.callback.MsgApiCallbacks.ApiResultCallback
import app.api.callback.MsgApiCallbacks.ConversationLoader
import app.api.callback.MsgApiCallbacks.GiftRequestConfigurer
import app.api.chat.ChatApi
import app.api4.RetrofitProvider
import app.chat.message2.MessageSendCallback
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.msg.contract.MsgListCallback
import app.msg.contract.SendMsgCallback
import app.msg.util.ChatPageConfig
import app.msg.util.MessageQueue
import app.msg.util.MsgCrypto
import app.msg.util.MsgSyncManager
import app.res.values.GiftConfig
import app.session.AuthSession
import app.util7.Crypto
import com.cydanix.core.common.data.live.WarningTipsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_common.bean.AiContentRequestBody
import com.cydanix.msg.msg_common.bean.AiContentsResponseBean
import com.cydanix.msg.msg_common.bean.ConversationDeleteRequestBean
import com.cydanix.msg.msg_common.bean.FollowTargetBody
import com.cydanix.msg.msg_common.bean.QuickWordsResponseBean
import cn.com.elradex.msg.common.bean.SendMsgError
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import com.cydanix.msg.msg_common.database.AppDatabase
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean
import com.cydanix.msg.msg_common.msg.bean.CpWinbackApplyData
import com.cydanix.msg.msg_common.msg.bean.CreateConversationBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.InRoomState
import com.cydanix.msg.msg_common.msg.bean.InviteJoinRoomBody
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import teen.api.TeenSettingApi
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Each instance keeps its own progress listener and sender snapshot, so progress for a send only
 * reaches a listener set on the same instance beforehand.
 */
class ChatRepository : BaseConversation() {

    /**
     * Attached to every MessageSendCallback when a send is enqueued; a send started before
     * setProgressListener runs carries whatever value was here at that moment, possibly null.
     */
    private var progressListener: MessageQueue? = null
    /**
     * Read once when the instance is built; both send overloads take the sender nickname and
     * avatar from this snapshot, sending an empty string when it or the field is null.
     */
    private var currentMember = AuthSession.getStore().getCurrentMember()
    /**
     * Used as the sync request's origin in syncAndLoadConversation and as the log tag in
     * followTarget.
     */
    val TAG: String = ChatRepository::class.java.simpleName

    // 创建对话

    fun fetchCreateConversation(
        targetId: String,
        fromWhere: Int,
        nextAction: (CreateConversationBean?) -> Unit
    ) {
        // The configurer wraps nextAction, so the caller receives the created conversation, or
        // null, through it rather than a return value.
        HttpLauncher.request(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java).meetToChat(targetId, fromWhere),
            configurer = ConversationRequestConfigurer(callback = nextAction)
        )
    }

    fun sendFileMessage(
        msg_type: String?,
        text: String?,
        title: String?,
        duration: Int?,
        file: File?,
        cb: (Boolean?) -> Unit
    ) {
        // Each optional field becomes a text/plain part only when non-null; a null argument leaves
        // that part out of the request rather than sending it empty.
        val msg_type_body = msg_type?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val text_body = text?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val title_body = title?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val duration_body =
            duration?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it.toString()) }
        // With a null file, fileBody and filePart are both null and the quick word is sent without
        // an attachment.
        val fileBody = file?.let { RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it) }
        // The part is named "file" and carries the file's own name as its filename, e.g. a file at
        // /tmp/a.m4a goes up as filename a.m4a.
        val filePart =
            fileBody?.let { MultipartBody.Part.createFormData("file", file?.name, it) }
        HttpLauncher.request(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java).addCustomQuickWord(
                    msg_type_body,
                    text_body,
                    title_body,
                    duration_body,
                    filePart
                ),
            configurer = BooleanRequestConfig(
                cb
            )
        )
    }

    /**
     * 申请添加玩伴/同意添加玩伴
     */
    fun requestFriendsGift(targetId: String?, nextAction: (Boolean) -> Unit) {
        // The gift id comes from module config; when the config, its audio_tryst_triadic_config or
        // request_friends_gift_id is missing, 947 is sent instead.
        val config = ConfigManager.getModuleConfigHolder().get()
        val audio_tryst_triadic_config = config?.audio_tryst_triadic_config
        val giftId = audio_tryst_triadic_config?.request_friends_gift_id ?: 947
        HttpLauncher.request(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java)
                .agreeAddPlaymate(targetId, 100, 0, gift_id = giftId),
            configurer = BooleanRequestConfigAlt(
                nextAction
            )
        )
    }

    /**
     * A nullish targetId returns at once without calling callback, so callers waiting on it get no
     * answer in that case.
     */
    fun sendRelationAction(action: String, targetId: String?, callback: (Boolean) -> Unit) {
        if (targetId.isNullish()) {
            return
        }
        RetrofitProvider.getInstance()
            .getInstanceForClass(ChatApi::class.java).updateBlockRelation(action, targetId)
            .enqueue(BlacklistCallback(action, callback))
    }

    // CP挽回
    fun queryCpWinbackApply(
        targetId: String?,
        nextAction: (Boolean, CpWinbackApplyData?, Int?, String?) -> Unit
    ) {
        // Both early failures report success false, no data and code -1, with a message naming the
        // cause, so callers can tell them apart from server errors.
        if (targetId.isNullOrEmpty()) {
            nextAction(false, null, -1, "targetId is empty")
            return
        }
        // Check whether targetId is numeric, only numeric targetId needs encryption
        val isNumeric = targetId.all { it.isDigit() }
        // Only all-digit ids are encrypted with the MEMBER key, e.g. "10086" is encrypted while
        // "ab12" is sent unchanged; an exception from Crypto.encrypt becomes null.
        val encryptedTargetId = if (isNumeric) {
            try {
                Crypto.encrypt(targetId, Crypto.CipherKey.MEMBER)
            } catch (e: Exception) {
                null
            }
        } else {
            targetId
        }
        // Catches both a thrown encryption and an empty encrypted result before any request is
        // made.
        if (encryptedTargetId.isNullOrEmpty()) {
            nextAction(false, null, -1, "encrypt targetId failed")
            return
        }
        // Results come back through CpWinbackRequestConfig, which receives the same four-argument
        // nextAction used by the early failures above.
        HttpLauncher.requestWithError(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java)
                .applyCpWinback(encryptedTargetId),
            false,
            configurer = CpWinbackRequestConfig(
                nextAction
            )
        )
    }

    /**
     * A nullish memberId returns without calling result.
     */
    fun fetchMemberRelation(memberId: String?, result: (MemberRelation?) -> Unit) {
        if (memberId.isNullish()) {
            return
        }
        val config = ConfigManager.getModuleConfigHolder().get()
        val chatConfig = config?.private_chat_rule?.rule
        // The flag from private_chat_rule.rule is passed to getRelation; any missing level of the
        // config makes it false.
        val fun_open_android2 = chatConfig?.fun_open_android2 ?: false
        RetrofitProvider.getInstance()
            .getInstanceForClass(ChatApi::class.java).getRelation(memberId, fun_open_android2)
            .enqueue(MemberRelationCallback(result))
    }

    /**
     * Asks checkSquareChatGiftPop for memberId and reports a Boolean through
     * GiftRequestConfigurer; no check on memberId is made here.
     */
    fun loadRoomStatus(memberId: String?, nextAction: (Boolean) -> Unit) {
        HttpLauncher.request(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java).checkSquareChatGiftPop(memberId),
            configurer = GiftRequestConfigurer(
                nextAction
            )
        )
    }

    /**
     * deleteConversation may return a null call, in which case nothing is sent and action is never
     * called.
     */
    fun deleteConversations(conversations: List<String>?, action: (Boolean) -> Unit) {
        RetrofitProvider.getInstance()
            .getInstanceForClass(ChatApi::class.java).deleteConversation(
                ConversationDeleteRequestBean().apply {
                    // The whole list goes in one request body as target_list, so several
                    // conversations are deleted in one call; a null list is passed through as
                    // null.
                    target_list = conversations
                })?.enqueue(ApiResultCallback(action))
    }

    fun fetchAiContents(targetId: String?, cb: (Boolean, AiContentsResponseBean?) -> Unit) {
        val body = AiContentRequestBody().apply {
            this.target_id = targetId
            // The requester's id is read from the session at call time, not from the currentMember
            // snapshot.
            member_id = app.session.AuthSession.getUserId()
        }
        HttpLauncher.request(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java).getAiContents(body),
            configurer = AiContentsRequestConfigurer(
                cb
            )
        )
    }

    fun syncAndLoadConversation(
        needSyncMsg: Boolean?,
        convId: String?,
        action: (ConversationBean?) -> Unit
    ) {
        // A nullish convId ends the call with action(null), so action is always called once on
        // this path.
        if (convId.isNullish()) {
            action(null)
            return
        }
        // Only an explicit true syncs first; null and false both read the database straight away.
        if (needSyncMsg == true) {
            MsgSyncManager.enqueue(
                ChatPageConfig(
                    chatId = convId ?: "",
                    from = TAG,
                    endCallback = object : MsgListCallback {
                        // The synced messages are ignored; the callback only signals that the sync
                        // ended, and the conversation is then re-read from the database so action
                        // sees the synced state.
                        override fun onMsgsLoaded(msgs: List<MsgBean>?) {
                            loadConversationFromDb(
                                convId,
                                action
                            )
                        }
                    }
                ))
        } else {
            loadConversationFromDb(convId, action)
        }
    }

    /**
     * Each call makes a new IO-dispatcher scope for HintCardInfoLambda, with a null targetId
     * replaced by an empty string.
     */
    fun fetchHintCard(
        targetId: String?,
        nextAction: (HintCardApiResult?, ShituTaskDetailBean?) -> Unit
    ) {
        HttpLauncher.launchSafely(
            scope = CoroutineScope(Dispatchers.IO),
            onSuccess = { HintCardInfoLambda(targetId ?: "", nextAction).invoke() }
        )
    }

    /**
     * Shared by both branches of syncAndLoadConversation; ConversationLoader gets convId and
     * action and does the lookup inside withDatabase.
     */
    private fun loadConversationFromDb(
        convId: String?,
        action: (ConversationBean?) -> Unit
    ) {
        AppDatabase.withDatabase(ConversationLoader(convId, action))
    }

    /**
     * memberId is sent as given, null included; MemberCallback turns the response into the Member
     * passed to action.
     */
    fun fetchMemberInfo(memberId: String?, action: (Member?) -> Unit) {
        RetrofitProvider.getInstance()
            .getInstanceForClass(ChatApi::class.java).getMemberInfo(memberId)
            .enqueue(MemberCallback(action))
    }

    fun fetchMemberStates(ids: List<String>?, nextAction: (List<MemberStateExtModel>?) -> Unit) {
        // A null ids list becomes an empty list; the two string arguments are fixed for every call
        // from here.
        RetrofitProvider.getInstance()
            .getInstanceForClass(ChatApi::class.java).getSimInfo(
                "intimate_room",
                ids
                    ?: listOf(), "chat_detail"
            )
            .enqueue(MemberStateCallback(nextAction))
    }

    /**
     * roomId is sent unchecked; InRoomStateCallback hands the parsed InRoomState, or null, to
     * nextAction.
     */
    fun fetchRoomState(roomId: String?, nextAction: (InRoomState?) -> Unit) {
        RetrofitProvider.getInstance()
            .getInstanceForClass(ChatApi::class.java).getTargetInRoom(roomId)
            .enqueue(InRoomStateCallback(nextAction))
    }

    /**
     * Reads the custom quick words saved for memberId; QuickWordsRequest reports a success flag
     * with the response bean.
     */
    fun fetchQuickWords(
        memberId: String?,
        action: (Boolean, QuickWordsResponseBean?) -> Unit
    ) {
        HttpLauncher.request(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java).getCustomQuickWords(memberId),
            configurer = QuickWordsRequest(
                action
            )
        )
    }

    /**
     * Result is delivered through WarningTipsRequest as a WarningTipsBean or null.
     */
    fun fetchWarningTips(id: String?, nextAction: (WarningTipsBean?) -> Unit) {
        HttpLauncher.request(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java).getPublicPromoteTips(id),
            configurer = WarningTipsRequest(
                nextAction
            )
        )
    }

    /**
     * The body is sent as the caller built it; the Boolean builder reports only whether the call
     * succeeded.
     */
    fun inviteJoinRoom(inviteJoinRoomBody: InviteJoinRoomBody, callback: (Boolean) -> Unit) {
        HttpLauncher.request(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java).inviteJoinRoom(inviteJoinRoomBody),
            configurer = ApiCallbacks.BooleanRequestBuilder(callback)
        )
    }

    /**
     * Sends id and type to handleCpWinback and reports success, a code and a message through
     * WinbackHandleRequest.
     */
    fun checkGroupStatus(
        id: Long,
        type: Int,
        nextAction: (Boolean, Int?, String?) -> Unit
    ) {
        HttpLauncher.requestWithError(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java).handleCpWinback(id, type),
            false,
            configurer = WinbackHandleRequest(
                nextAction
            )
        )
    }

    /**
     * 邀请和入群申请
     */
    fun handleInviteOrJoin(
        groupId: String?,
        userId: String?,
        type: String?,
        agree: Boolean,
        nextAction: (Boolean) -> Unit
    ) {
        // Only "invite" and "join" are handled; any other type, null included, sends nothing and
        // never calls nextAction.
        if (type == "invite") {
            if (agree) {
                HttpLauncher.request(
                    RetrofitProvider.getInstance()
                        .getInstanceForClass(ChatApi::class.java)
                        .inviteToGroup(groupId, userId),
                    configurer = BooleanRequestA(nextAction)
                )
            } else {
                // Both refusal branches use refuseGroupInvite and pass type through, so the server
                // learns whether an invite or a join request was refused.
                HttpLauncher.request(
                    RetrofitProvider.getInstance()
                        .getInstanceForClass(ChatApi::class.java)
                        .refuseGroupInvite(groupId, userId, type),
                    configurer = BooleanRequestB(nextAction)
                )
            }

        } else if (type == "join") {
            // Accepting a join request goes through joinGroup, with ConversationRequest rather
            // than a Boolean request config delivering the result.
            if (agree) {
                HttpLauncher.request(
                    RetrofitProvider.getInstance()
                        .getInstanceForClass(ChatApi::class.java)
                        .joinGroup(groupId, userId),
                    configurer = ConversationRequest(nextAction)
                )
            } else {
                // Same endpoint as the invite refusal above, told apart only by the type argument
                // "join".
                HttpLauncher.request(
                    RetrofitProvider.getInstance()
                        .getInstanceForClass(ChatApi::class.java)
                        .refuseGroupInvite(groupId, userId, type),
                    configurer = BooleanRequestC(nextAction)
                )
            }
        }
    }

    /**
     * Sends the four values to joinFamilyAnswer in parameter order; CodeRequestBuilder reports
     * success plus an optional code.
     */
    fun reportMsgStatus(
        msg_interval: Int,
        local_id: Int,
        question_index: Int,
        msg_id: String,
        nextAction: (Boolean, Int?) -> Unit
    ) {
        HttpLauncher.request(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java)
                .joinFamilyAnswer(msg_interval, local_id, question_index, msg_id),
            configurer = CodeRequestBuilder(
                nextAction
            )
        )
    }

    fun updateMessageStatus(
        roomId: Int?, msgId: String?, uniqueId: Int, type: Int,
        nextAction: (Boolean) -> Unit
    ) {
        // The call passes uniqueId and type before msgId, an order different from this method's
        // parameters, so edits to either signature must keep the mapping.
        HttpLauncher.request(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java)
                .quitFamilyAnswer(roomId, uniqueId, type, msgId),
            configurer = ApiResultRequestBuilder(
                nextAction
            )
        )
    }

    /**
     * Takes no arguments; the task info reaches nextAction through CpTaskRequest, possibly as
     * null.
     */
    fun fetchCpTaskInfo(nextAction: (CpTaskInfoBean?) -> Unit) {
        HttpLauncher.request(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java).getCpTaskInfo(),
            configurer = CpTaskRequest(
                nextAction
            )
        )
    }

    /**
     * The repository itself is handed to MessageQueryAction, and the wrapping lambda means action
     * always gets a non-null list.
     */
    fun loadMessagesFromDb(
        type: String?,
        convId: String?,
        action: (List<MsgBeanImpl>) -> Unit
    ) {
        // A failed query reaches the view as an empty page.
        AppDatabase.withDatabase(MessageQueryAction(type, convId, this) { action(it ?: emptyList()) })
    }

    fun switchPrologueScene(
        act: Int?,
        sceneValue: Int?,
        nextAction: (Boolean) -> Unit
    ) {
        // Goes through TeenSettingApi rather than ChatApi, always under the fixed setting key
        // "switch_prologue_male", with act and sceneValue passed unchanged.
        RetrofitProvider.getInstance()
            .getInstanceForClass(TeenSettingApi::class.java)
            .fetchUserSetting(
                act,
                "switch_prologue_male", sceneValue
            )
            .enqueue(UserSettingCallback(nextAction))
    }

    fun followTarget(
        targetId: String?,
        followType: Int?,
        followScene: String?,
        nextAction: (Int?) -> Unit
    ) {
        // Blank and null ids both show a toast and log an error, then return without calling
        // nextAction.
        if (targetId.isNullOrBlank()) {
            ToastUtils.showToast("操作失败，未获取到对方信息！")
            GiftConfig.getLogger().e(TAG, "applyFollow failed, targetId id empty,return!")
            return
        }
        // The three values are sent in one FollowTargetBody; IntegerCallback passes an Int result,
        // or null, to nextAction.
        RetrofitProvider.getInstance()
            .getInstanceForClass(ChatApi::class.java)
            .followTarget(
                FollowTargetBody().apply {
                    target_id = targetId
                    type = followType
                    scene = followScene
                }
            ).enqueue(IntegerCallback(nextAction))
    }

    /**
     * readMessage may return null, in which case nothing is sent and action is never called.
     */
    fun markMessagesRead(id: String?, sequenceId: Int, action: (ReadMsgBean) -> Unit) {
        RetrofitProvider.getInstance()
            .getInstanceForClass(ChatApi::class.java)
            .readMessage(id, sequenceId)
            ?.enqueue(
                ReadMsgCallback(
                    action
                )
            )
    }

    fun sendImageMessage(
        memberId: String,
        file: File?,
        conversationType: String,
        msgId: String?,
        msgOpe: Int?,
        msgUrl: String?,
        action: (MsgBean?, SendMsgError?) -> Unit
    ) {
        // Routed to the file overload by passing a File; msgId, msgOpe and msgUrl are named
        // because the arguments between them keep their defaults.
        sendMultipartMessage(
            memberId,
            file,
            "ImageDef",
            conversationType,
            action,
            msgId = msgId,
            msg_ope = msgOpe,
            msg_url = msgUrl
        )
    }

    /**
     * The response is passed on untyped as Any?, so callers must cast it themselves.
     */
    fun queryMessageDetail(messageDetailId: Int, nextAction: (Any?) -> Unit) {
        HttpLauncher.request(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java).missU(messageDetailId),
            configurer = ObjectRequestBuilder(
                nextAction
            )
        )
    }

    fun updateMessageContent(
        id: String?,
        ope: Int?,
        text: String?,
        title: String?,
        msg_type: String?,
        cb: (Boolean) -> Unit
    ) {
        // As in sendFileMessage, null fields are left out of the request; ope is sent as its
        // decimal text, e.g. 2 becomes "2".
        val id_body = id?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val ope_body =
            ope?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it.toString()) }
        val msg_type_body =
            msg_type?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val text_body = text?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val title_body = title?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        HttpLauncher.request(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java)
                .updateQuickWordRecord(id_body, ope_body, text_body, title_body, msg_type_body),
            configurer = QuickWordRecordRequest(
                cb
            )
        )
    }


    // 核心发送逻辑
    private fun sendMultipartMessage(
        memberId: String,
        file: File?,
        metaType: String,
        conversationType: String,
        action: (MsgBean?, SendMsgError?) -> Unit,
        audioDuration: String? = null,
        quickWordsId: String? = null,
        msgId: String? = null,
        msg_ope: Int? = null,
        msg_url: String? = null
    ) {
        // Target, meta type and conversation type are always sent; the remaining fields are
        // optional parts that are dropped when null.
        val targetIdBody = RequestBody.create("text/plain".toMediaTypeOrNull(), memberId)
        val metaTypeBody = RequestBody.create("text/plain".toMediaTypeOrNull(), metaType)
        val convTypeBody = RequestBody.create("text/plain".toMediaTypeOrNull(), conversationType)
        // Only audio sends set audioDuration, so image sends omit the duration part.
        val durationBody =
            audioDuration?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val mediaBody =
            file?.let { RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it) }
        // The file goes up under the field name meta[content], the same field the string overload
        // uses for text, so the server reads the content from one field in both cases.
        val metaFilePart = when {
            mediaBody == null -> null
            else -> MultipartBody.Part.createFormData(
                "meta[content]",
                file?.name,
                mediaBody
            )
        }
        // Nickname and avatar are always present, falling back to an empty string when the
        // snapshot or its field is null.
        val selfNameBody =
            RequestBody.create("text/plain".toMediaTypeOrNull(), currentMember?.nickname ?: "")
        val selfAvatarBody =
            RequestBody.create("text/plain".toMediaTypeOrNull(), currentMember?.avatar ?: "")
        // quickWordsId is sent as smart_reply_seq_id.
        val customQuickBody = quickWordsId?.let {
            RequestBody.create("text/plain".toMediaTypeOrNull(), it)
        }
        val msgIdBody = msgId?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val msgOpeBody =
            msg_ope?.let {
                RequestBody.create("text/plain".toMediaTypeOrNull(), it.toString())
            }
        val msgUrlBody =
            msg_url?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val call = RetrofitProvider.getInstance()
            .getInstanceForClass(ChatApi::class.java).sendMessage(
                targetId = targetIdBody,
                metaType = metaTypeBody,
                metaContent = metaFilePart,
                duration = durationBody,
                convType = convTypeBody,
                S_nickname = selfNameBody,
                S_avatar = selfAvatarBody,
                smart_reply_seq_id = customQuickBody,
                msg_id = msgIdBody,
                msg_ope = msgOpeBody,
                msg_url = msgUrlBody
            )

        // Wraps the result in ApiCallbacks.SendMsgCallback, while the string overload uses
        // SendMsgResultCallback; both pass the listener as it is at this moment.
        call?.enqueue(
            MessageSendCallback(progressListener, ApiCallbacks.SendMsgCallback(action))
        )
    }

    /**
     * Builds a text-only multipart request: content is sent as a plain form field, not as a file
     * part.
     */
    private fun sendMultipartMessage(
        memberId: String,
        content: String,
        metaType: String,
        conversationType: String,
        risk_type: String? = null,
        quickWordsId: String? = null,
        ai_msg_id: String? = null,
        ai_msg_edit: Int? = null,
        ai_smart_reply_charactor: String? = null,
        msgId: String? = null,
        msgOpe: Int? = null,
        msgUrl: String? = null,
        action: (MsgBean?, SendMsgError?) -> Unit
    ) {
        val typedTargetId = RequestBody.create("text/plain".toMediaTypeOrNull(), memberId)
        val typedMetaType = RequestBody.create("text/plain".toMediaTypeOrNull(), metaType)
        val typedConvType = RequestBody.create("text/plain".toMediaTypeOrNull(), conversationType)
        // Uses the same meta[content] field name as the file overload.
        val metaContentPart =
            MultipartBody.Part.createFormData("meta[content]", content)
        val selfNameBody =
            RequestBody.create("text/plain".toMediaTypeOrNull(), currentMember?.nickname ?: "")
        val selfAvatarBody =
            RequestBody.create("text/plain".toMediaTypeOrNull(), currentMember?.avatar ?: "")

        // Unlike the other optional fields, risk_type is always sent, as an empty string when
        // null.
        val riskTypeBody =
            RequestBody.create("text/plain".toMediaTypeOrNull(), risk_type ?: "")
        val smartReplyIdBody = quickWordsId?.let {
            RequestBody.create("text/plain".toMediaTypeOrNull(), it)
        }
        val aiMsgIdBody = ai_msg_id?.let {
            RequestBody.create("text/plain".toMediaTypeOrNull(), it)
        }
        val aiMsgEditBody = ai_msg_edit?.let {
            RequestBody.create("text/plain".toMediaTypeOrNull(), it.toString())
        }
        // A nullish character value is dropped as well as a null one, so the part is only sent
        // when it holds a value.
        val aiSmartReplyCharBody = ai_smart_reply_charactor?.let {
            if (!it.isNullish()) RequestBody.create("text/plain".toMediaTypeOrNull(), it) else null
        }
        val msgIdBody = msgId?.let {
            RequestBody.create("text/plain".toMediaTypeOrNull(), it)
        }
        val msgOpeBody = msgOpe?.let {
            RequestBody.create("text/plain".toMediaTypeOrNull(), it.toString())
        }
        val msgUrlBody = msgUrl?.let {
            RequestBody.create("text/plain".toMediaTypeOrNull(), it)
        }

        val call = RetrofitProvider.getInstance()
            .getInstanceForClass(ChatApi::class.java).sendMessage(
                targetId = typedTargetId,
                metaType = typedMetaType,
                metaContent = metaContentPart,
                convType = typedConvType,
                S_nickname = selfNameBody,
                S_avatar = selfAvatarBody,
                risk_type = riskTypeBody,
                smart_reply_seq_id = smartReplyIdBody,
                ai_msg_id = aiMsgIdBody,
                ai_msg_edit = aiMsgEditBody,
                ai_smart_reply_charactor = aiSmartReplyCharBody,
                msg_id = msgIdBody,
                msg_ope = msgOpeBody,
                msg_url = msgUrlBody
            )

        // Each send captures progressListener at enqueue time; later calls to setProgressListener
        // do not affect sends already in flight.
        call?.enqueue(
            MessageSendCallback(progressListener, SendMsgResultCallback(action))
        )
    }

    /**
     * Arguments are positional, so action must stay fifth and audioDuration and quickWordsId last
     * to keep matching the file overload.
     */
    fun sendAudioMessage(
        memberId: String,
        file: File?,
        conversationType: String,
        audioDuration: String?,
        quickWordsId: String?,
        action: (MsgBean?, SendMsgError?) -> Unit,
    ) = sendMultipartMessage(
        memberId,
        file,
        "AudioDef",
        conversationType,
        action,
        audioDuration,
        quickWordsId
    )

    /**
     * Sends a string, such as an image URL, under the "ImageDef" meta type; the eight nulls fill
     * risk_type through msgUrl, so risk_type goes out as an empty string.
     */
    fun sendImageUrlMessage(
        memberId: String,
        content: String,
        conversationType: String,
        action: (MsgBean?, SendMsgError?) -> Unit
    ) = sendMultipartMessage(
        memberId,
        content,
        "ImageDef",
        conversationType,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        action
    )


    /**
     * Text sends are the only caller that passes the AI and risk fields through to the string
     * overload.
     */
    fun sendTextMessage(
        memberId: String,
        content: String,
        conversationType: String,
        risk_type: String?,
        quickWordsId: String?,
        aiMsgId: String?,
        aiMsgEdit: Int?,
        aiReplyCharactor: String?,
        msgId: String?,
        msgOpe: Int?,
        msgUrl: String?,
        action: (MsgBean?, SendMsgError?) -> Unit
    ) {
        // Content marked as encrypted is sent as its plain text.
        val plainText = MsgCrypto.decryptContent(content)
        // If decryptContent returns null, nothing is sent and action is never called.
        plainText?.let {
            sendMultipartMessage(
                memberId,
                it,
                "TextDef",
                conversationType,
                risk_type,
                quickWordsId,
                aiMsgId,
                aiMsgEdit,
                aiReplyCharactor,
                msgId, msgOpe, msgUrl,
                action
            )
        }
    }


    /**
     * Must be called before a send for that send to report to cb; null detaches the listener from
     * later sends.
     */
    fun setProgressListener(cb: MessageQueue?) {
        this.progressListener = cb
    }

    fun setNoDisturb(
        targetId: String?,
        isNoDisturb: Boolean?,
        cb: (Boolean) -> Unit
    ) {
        // A null isNoDisturb counts as false, so true sends 1 and both false and null send 0.
        HttpLauncher.request(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java).setNoDisturb(
                    targetId, if (isNoDisturb == true) 1 else 0
                ),
            configurer = PrologueSwitchRequest(
                cb
            )
        )
    }

    /**
     * Sends memberId and nickName to updateRemarkNickname; AltSwitchRequest reports only whether
     * it succeeded.
     */
    fun updateConversationStatus(
        memberId: String?,
        nickName: String?,
        cb: (Boolean) -> Unit
    ) {
        HttpLauncher.request(
            RetrofitProvider.getInstance()
                .getInstanceForClass(ChatApi::class.java)
                .updateRemarkNickname(
                    memberId,
                    nickName
                ),
            configurer = AltSwitchRequest(
                cb
            )
        )
    }
}
