/*
 * Presenter for one chat screen: it turns view requests into ChatRepository calls and sends the
 * results back to the ChatView, the event bus, default storage and the app database. Outgoing
 * text, image and audio sends are wrapped as tasks in one MessageQueue, which init also registers
 * as the repository's progress listener. A returned MsgBean becomes a local message posted as
 * MsgEvent, and the has_send_message flag is set. Many methods just pass arguments and a caller
 * callback to the repository, while readMsg and createConversation chain a network result into
 * database writes, view updates and further loads. Dialog-shown flags are read from storage once
 * at construction and are then held only in memory.
 */
package app.chat.conversation

import android.text.TextUtils
import app.api.callback.ChatRepository
import app.chat.SensitiveMsgHandler
import app.chat.event.ConversationSourceEvent
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.log6.LogFacade
import app.msg.contract.ChatView
import app.msg.contract.MessageSender
import app.msg.contract.MsgCompleteCallback
import app.msg.contract.MsgErrorCallback
import app.msg.contract.MsgListCallback
import app.msg.cpspace.CpSpaceModule
import app.msg.event.ContentEvent
import app.msg.event.MsgEvent
import app.msg.util.ChatPageConfig
import app.msg.util.LiveRoomView
import app.msg.util.MessageQueue
import app.msg.util.MsgSyncManager
import app.pay.access.ChatBubbleManager
import app.storage2.StorageManager
import app.task3.Threads
import app.util7.JsonUtils
import com.cydanix.core.common.data.live.WarningTipsBean
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import cn.com.elradex.msg.common.bean.SendMsgError
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import com.cydanix.msg.msg_common.database.AppDatabase
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean
import com.cydanix.msg.msg_common.msg.bean.CpWinbackApplyData
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.InRoomState
import com.cydanix.msg.msg_common.msg.bean.InviteJoinRoomBody
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import java.io.File
import msgevents.MsgUnreadCountEvent

/**
 * Each presenter creates its own repository and queue, so none of the state below is shared with
 * other presenters.
 */
class ChatPresenter(private val view: ChatView) : MessageSender {
    private val tag = ChatPresenter::class.java.simpleName
    private val repository = ChatRepository()
    private val taskQueue = MessageQueue()
    /**
     * Set through setTargetId, including from loadConversationFromDb, and checked by
     * loadConversationMsgs; methods that take a parameter named targetId use their argument, not
     * this field.
     */
    private var targetId: String? = null
    /**
     * All four flags are nullable, so a getter returns null after its setter is given null; this
     * one starts false and is changed only by init's checkScene callback or its setter.
     */
    private var isNoDisturbShown: Boolean? = false
    private var isOpenPrologueShown: Boolean? = false
    private var isDeleteConversationShown: Boolean? = false
    private var isReadySend: Boolean? = false

    init {
        // Registers the queue as the repository's progress listener before any send task can be
        // enqueued.
        repository.setProgressListener(taskQueue)

        // Only these two flags are read from storage; their setters change memory only, and
        // nothing in this class writes these keys.
        isOpenPrologueShown = StorageManager.defaultStorage.getBoolean(
            "is_shown_open_prologue_dialog", false
        )
        isDeleteConversationShown = StorageManager.defaultStorage.getBoolean(
            "is_shown_delete_conversation_dialog", false
        )

        // When the prologue dialog has not been shown, this asks the repository once with act 0
        // and no scene value, and stores the Boolean? answer, which may be null, as
        // isNoDisturbShown.
        if (isOpenPrologueShown == false) {
            checkScene(0, null) {
                setIsNoDisturbShown(it)
            }
        }
    }

    override fun syncMsg(
        fromMemberId: String,
        conversationType: String,
        onSuccess: MsgListCallback?,
        onError: MsgErrorCallback?,
        onFinish: MsgCompleteCallback?
    ) {
        // The callbacks go into the ChatPageConfig unchanged, with its last flag set to false, and
        // MsgSyncManager runs the sync.
        MsgSyncManager.enqueue(ChatPageConfig(fromMemberId, conversationType, onSuccess, onError, onFinish, false))
    }

    /**
     * Runs as a queued task from sendMessageText; both result branches re-enable the send button,
     * and a null msg falls into the else branch and does nothing more.
     */
    private fun sendRiskCheckedMessage(
        memberId: String, content: String, conversationType: String,
        riskType: String?, recordId: String?, recordId2: String?,
        recordId3: Int?, recordId4: String?, chatEventType: String?, eventId: Int?, chatEventSessionId: String?
    ) {
        repository.sendTextMessage(
            memberId,
            content,
            conversationType,
            riskType,
            recordId,
            recordId2,
            recordId3,
            recordId4,
            chatEventType,
            eventId,
            chatEventSessionId
        ) { msg, error ->
            // Code 20200 re-posts the typed content instead of adding a sent message
            if (msg?.code == 20200) {
                view.sendButtonEnable(true)
                EventBusProxy.post(ContentEvent(content))
            } else {
                view.sendButtonEnable(true)
                // A sent message is posted as a local MsgEvent, the input is cleared and the
                // has_send_message flag records that the user has sent at least once.
                msg?.let {
                    val local = it.newMsg()
                    EventBusProxy.post(MsgEvent(local))
                    view.clearMessageInput()
                    StorageManager.defaultStorage.putBoolean("has_send_message", true)
                }
            }
        }
    }

    override fun sendMessageText(
        memberId: String, content: String, conversationType: String,
        risk_type: String?, conversationId: String?, quickWordsId: String?,
        aiMsgId: String?, aiMsgEdit: Int?, aiReplyCharactor: String?,
        msg_id: String?, msg_ope: Int?, msg_url: String?
    ) {
        CpSpaceModule.getLogger()
            .i(tag, "memberId = $memberId , content = $content , conversationType = $conversationType")

        if (memberId != null && content != null && conversationType != null) {
            var riskType = risk_type
            // An explicit risk type is kept without a lookup; with none, conversationId is used
            // only for this sensitivity check, e.g. flag 1 for "c1" gives riskType "force", and
            // any other flag leaves it null.
            if (TextUtils.isEmpty(risk_type) && conversationId != null) {
                if (SensitiveMsgHandler.getSensitiveFlag(conversationId) == 1) {
                    riskType = "force"
                }
            }

            // The send is queued rather than called directly, then runNext advances the queue; the
            // text, file, plain and audio paths all use this enqueue-then-runNext pair.
            taskQueue.enqueue {
                sendRiskCheckedMessage(
                    memberId, content, conversationType,
                    riskType, quickWordsId, aiMsgId, aiMsgEdit, aiReplyCharactor,
                    msg_id, msg_ope, msg_url
                )
            }
            taskQueue.runNext()
        } else {
            view.sendButtonEnable(true)
        }
    }

    /**
     * Sends content through sendImageUrlMessage and, unlike the shared callback objects below,
     * re-enables the send button and clears the input itself; a null msg only re-enables the
     * button.
     */
    private fun sendPlainMessage(memberId: String, content: String, conversationType: String) {
        repository.sendImageUrlMessage(memberId, content, conversationType) { msg, error ->
            view.sendButtonEnable(true)
            msg?.let {
                val local = it.newMsg()
                EventBusProxy.post(MsgEvent(local))
                view.clearMessageInput()
                StorageManager.defaultStorage.putBoolean("has_send_message", true)
            }
        }
    }

    private fun sendFileMessage(
        memberId: String,
        file: File,
        conversationType: String,
        recordId: String?, recordId2: Int?, recordId3: String?
    ) {
        // Uses SendMsgSuccessCallback, so a file send neither re-enables the button nor clears the
        // input.
        repository.sendImageMessage(
            memberId, file, conversationType,
            recordId, recordId2, recordId3, SendMsgSuccessCallback
        )
    }

    override fun sendMessageImages(
        memberId: String, filePath: List<String>, conversationType: String,
        msg_id: String?, msg_ope: Int?, msg_url: String?
    ) {
        CpSpaceModule.getLogger()
            .i(tag, "memberId = $memberId , conversationType = $conversationType")

        if (memberId != null && conversationType != null) {
            // An already uploaded image is sent by its url instead of the local files
            if (!msg_url.isNullOrEmpty() && msg_id != null) {
                repository.sendImageMessage(
                    memberId, null, conversationType,
                    msg_id, msg_ope, msg_url, SendMsgPlainCallback
                )
            } else {
                // Each path becomes its own task, so ["a.jpg", "b.jpg"] gives two sendFileMessage
                // tasks, followed by a single runNext.
                for (path in filePath.map { File(it) }) {
                    taskQueue.enqueue { sendFileMessage(memberId, path, conversationType, msg_id, msg_ope, msg_url) }
                }
                taskQueue.runNext()
            }
        }
    }

    fun sendAudioStateText(
        memberId: String?,
        content: String?,
        conversationType: String?
    ) {
        CpSpaceModule.getLogger()
            .i(tag, "memberId = $memberId , content = $content , conversationType = $conversationType")

        if (memberId != null && content != null && conversationType != null) {
            // The audio state text goes through sendPlainMessage, so its result clears the input
            // like a typed send.
            val task = { sendPlainMessage(memberId, content, conversationType) }
            taskQueue.enqueue(task)
            taskQueue.runNext()
        } else {
            view.sendButtonEnable(true)
        }
    }

    private fun sendAudioMessage(
        memberId: String, file: File?,
        conversationType: String, recordId: String?, recordId2: String?
    ) {
        // sendMessageFile passes the audio duration and the chat event session id in the two
        // record slots, and SendMsgResultCallback handles the result.
        repository.sendAudioMessage(
            memberId, file, conversationType,
            recordId, recordId2, SendMsgResultCallback
        )
    }

    fun updateAvatarCache(memberId: String, avatarUrl: String) {
        // Writes only the cached avatar of the member row through withDatabase and reports nothing
        // back.
        AppDatabase.withDatabase { it.getMemberDao().updateAvatar(memberId, avatarUrl) }
    }

    fun setTargetId(id: String?) { this.targetId = id }

    override fun sendMessageFile(
        memberId: String, audioFile: File, audioDuration: String?, conversationType: String, chatEventSessionId: String?
    ) {
        val logger = CpSpaceModule.getLogger()
        logger.i(tag, "memberId = $memberId , audioDuration = $audioDuration , conversationType = $conversationType")

        if (memberId != null && conversationType != null) {
            val task = { sendAudioMessage(memberId, audioFile, conversationType, audioDuration, chatEventSessionId) }
            taskQueue.enqueue(task)
            taskQueue.runNext()
        }
    }

    fun attachConversation(conversation: ConversationBean?, callback: Function0<Unit>) {
        // A null conversation still triggers the delete call, with an empty id. The callback is
        // dispatched only after both the server delete and the local delete have finished.
        repository.deleteConversations(listOf(conversation?.id ?: "")) {
            LiveRoomView.deleteConversation(conversation?.id) {
                // The caller's callback is handed to Threads.runInBackground instead of being
                // invoked inside the delete callback.
                Threads.runInBackground(callback)
            }
        }
    }

    /**
     * Passes arguments and the caller's callback to the repository unchanged; the result is not
     * cached here.
     */
    fun reportAction(action: String, memberId: String?, callback: Function1<Boolean?, Unit>) {
        repository.sendRelationAction(action, memberId, callback)
    }

    fun createConversation(targetId: String, targetCp: Int, shouldSync: Boolean) {
        repository.fetchCreateConversation(targetId, targetCp) { conversation ->
            if (conversation == null || conversation.conversation_id.isNullish()) {
                ToastUtils.showShortText("创建会话失败")
                Threads.runInBackground(SendPostAction)
                return@fetchCreateConversation
            }

            // On success the view gets the new id first, then the conversation is synced and
            // loaded, and a ConversationSourceEvent is posted.
            view.setConversationId(conversation.conversation_id)
            syncAndLoadConversation(shouldSync, conversation.conversation_id)
            EventBusProxy.post(ConversationSourceEvent())
        }
    }

    fun checkCpBind(sessionId: String?, uniqueId: String?, targetType: String?, isQuick: Boolean, callback: Function1<Boolean?, Unit>) {
        repository.handleInviteOrJoin(sessionId, uniqueId, targetType, isQuick, callback)
    }

    fun loadInRoomState(sessionId: String?, callback: Function1<InRoomState?, Unit>) {
        repository.fetchRoomState(sessionId, callback)
    }

    fun loadMemberRelation(sessionId: String?) {
        // A null relation leaves the view unchanged.
        repository.fetchMemberRelation(sessionId) { relation -> relation?.let { view.updateMemberRelation(it) } }
    }

    fun loadHintCard(memberId: Long, messageType: Int, callback: Function3<Boolean?, Int?, String?, Unit>) {
        repository.checkGroupStatus(memberId, messageType, callback)
    }

    fun updateMsgStatus(roomId: Int?, msgId: String?, uniqueId: Int, type: Int, callback: Function1<Boolean?, Unit>) {
        repository.updateMessageStatus(roomId, msgId, uniqueId, type, callback)
    }

    fun loadConversationFromDb(sessionId: String?) {
        AppDatabase.withDatabase { db ->
            val conversationId = db.getMsgDao().getConversationIdByMsgId(sessionId)
            // Looks up the conversation id by using sessionId as a message id; a missing row still
            // calls setTargetId, possibly with null.
            Threads.runInBackground { setTargetId(conversationId) }
        }
    }

    fun loadConversationMsgs(sessionId: String?, conversationId: String?) {
        // Only a nullish targetId triggers the database lookup; the message load below starts
        // whether or not that lookup finds an id.
        if (targetId.isNullish()) {
            loadConversationFromDb(sessionId)
        }
        repository.loadMessagesFromDb(sessionId, conversationId) { messages ->
            Thread.sleep(150L)
            Threads.runInBackground { view.loadConversationMsg(conversationId == "0", messages) }
        }
    }

    fun loadMemberInfo2(sessionId: String?) {
        // A null or nullish sessionId returns before any request is made, and a null member shows
        // nothing.
        if (sessionId.isNullish()) return

        repository.fetchMemberInfo(sessionId) { member ->
            if (member != null) {
                view.loadMemberInfo(member)
                view.notifyHighRiskHint(member)
            }
        }
    }

    fun syncAndLoadConversation(needSyncMsg: Boolean?, conversationId: String?) {
        // A null conversation leaves the view unchanged; a loaded one is handed to
        // view.attachConversation through Threads.runInBackground.
        repository.syncAndLoadConversation(needSyncMsg, conversationId) { conversation ->
            conversation?.let { Threads.runInBackground { view.attachConversation(it) } }
        }
    }

    fun checkConversationRisk(memberId: String?, callback: Function1<Boolean?, Unit>) {
        repository.requestFriendsGift(memberId, callback)
    }

    fun loadScene(targetId: String?, type: Int?, scene: String?, callback: (Int?) -> Unit) {
        repository.followTarget(targetId, type, scene, callback)
    }

    fun loadWarningTips(memberId: String?, callback: Function1<WarningTipsBean?, Unit>) {
        repository.fetchWarningTips(memberId, callback)
    }

    fun fetchCpWinback(unreadCount: String?, callback: Function4<Boolean?, CpWinbackApplyData?, Int?, String?, Unit>) {
        repository.queryCpWinbackApply(unreadCount, callback)
    }

    /**
     * Used for audio sends: a non-null msg is posted as a local MsgEvent and sets
     * has_send_message; error is ignored, and the button and input are left alone.
     */
    object SendMsgResultCallback : Function2<MsgBean?, SendMsgError?, kotlin.Unit> {
        override fun invoke(msg: MsgBean?, error: SendMsgError?) {
            msg?.let {
                val local = it.newMsg()
                EventBusProxy.post(MsgEvent(local))
                StorageManager.defaultStorage.putBoolean("has_send_message", true)
            }
        }
    }

    /**
     * Runs after a failed conversation creation and leaves the page only while the app is in the
     * foreground.
     */
    object SendPostAction : Function0<kotlin.Unit> {
        override fun invoke() {
            if (AppGlobals.isForeground()) {
                NavigatorHolder.popBack()
            }
        }
    }

    /**
     * Used for images that already have a url; it behaves like the other two send callbacks.
     */
    object SendMsgPlainCallback : Function2<MsgBean?, SendMsgError?, kotlin.Unit> {
        override fun invoke(msg: MsgBean?, error: SendMsgError?) {
            msg?.let {
                val local = it.newMsg()
                EventBusProxy.post(MsgEvent(local))
                StorageManager.defaultStorage.putBoolean("has_send_message", true)
            }
        }
    }

    /**
     * Used for each queued image file; it behaves like the other two send callbacks.
     */
    object SendMsgSuccessCallback : Function2<MsgBean?, SendMsgError?, kotlin.Unit> {
        override fun invoke(msg: MsgBean?, error: SendMsgError?) {
            msg?.let {
                val local = it.newMsg()
                EventBusProxy.post(MsgEvent(local))
                StorageManager.defaultStorage.putBoolean("has_send_message", true)
            }
        }
    }

    fun recallMsg(type: Int, scene: Int, status: Int, msg_id: String, callback: Function2<Boolean?, Int?, Unit>) {
        repository.reportMsgStatus(type, scene, status, msg_id, callback)
    }

    fun inviteJoinRoom(inviteJoinRoomBody: InviteJoinRoomBody) {
        repository.inviteJoinRoom(inviteJoinRoomBody) {
            view.updateInviteState(it)
        }
    }

    fun setNoDisturb(targetId: String?, isNoDisturb: Boolean?, callback: Function1<Boolean?, Unit>) {
        // A nullish targetId returns before the request, and the callback is never invoked.
        if (targetId.isNullish()) return
        repository.setNoDisturb(targetId, isNoDisturb, callback)
    }

    fun getIsOpenPrologueShown() = isOpenPrologueShown

    fun getIsReadySend() = isReadySend

    fun setIsReadySend(enabled: Boolean?) { isReadySend = enabled }

    fun getIsDeleteConversationShown() = isDeleteConversationShown

    fun getIsNoDisturbShown() = isNoDisturbShown

    fun setIsNoDisturbShown(enabled: Boolean?) { isNoDisturbShown = enabled }

    /**
     * Passes the own and target chat frames from the read result to the view.
     */
    fun bindChatBubble(bubble: ReadMsgBean) {
        view.onBindChatBubble(bubble.self_chat_frame, bubble.target_chat_frame)
    }

    fun readMsg(memberId: String?, conversationId: String?, messageType: Int) {
        LogFacade.info(tag, "presenter readMsg ::")
        ChatBubbleManager.logMessage("-> readMsg start")
        // The read result drives every later step: the bubble is bound, the stored rows are
        // updated, unread listeners are notified, and the result itself is posted.
        repository.markMessagesRead(memberId, messageType) { read ->
            bindChatBubble(read)
            // Conversation rows are keyed by memberId and member rows by conversationId, with null
            // ids turned into empty strings for the top-state and member writes.
            AppDatabase.withDatabase { db ->
                db.getConversationDao().updateTopState(memberId.orEmpty(), read.rank, read.target_read_at.orEmpty())
                // the chat is read: its stored row holds no unread, and the home counts its badge again
                db.getConversationDao().updateUnread(memberId, 0)
                // updateState sets the member's online flag (member.online); deleteByIds below sets its
                // avatar and nickname, as the generated MessageMemberDaoImpl binds them.
                db.getMemberDao().updateState(conversationId.orEmpty(), read.online)

                val avatar = read.target_avatar_url
                val nickname = read.target_nickname
                // Both avatar and nickname must be present; if either is nullish, this write is
                // skipped.
                if (!avatar.isNullish() && !nickname.isNullish()) {
                    db.getMemberDao().deleteByIds(conversationId.orEmpty(), avatar.orEmpty(), nickname.orEmpty())
                }
                // Posted inside the withDatabase block, after the writes above, so listeners
                // recount from updated rows.
                EventBusProxy.post(MsgUnreadCountEvent())
            }
            LogFacade.info(tag, "presenter readMsg:${JsonUtils.toJson(read)}")
            // The read bean itself is posted on the event bus after it is logged as JSON.
            EventBusProxy.post(read)
        }
    }

    fun loadShituTask(id: String?, callback: Function2<HintCardApiResult?, ShituTaskDetailBean?, Unit>) {
        repository.fetchHintCard(id, callback)
    }

    fun loadMemberStates(ids: List<String>?, callback: Function1<List<MemberStateExtModel>?, Unit>) {
        repository.fetchMemberStates(ids, callback)
    }

    fun checkBlockState(memberId: String?, callback: Function1<Boolean?, Unit>) {
        repository.loadRoomStatus(memberId, callback)
    }

    fun loadCpTaskInfo(callback: Function1<CpTaskInfoBean?, Unit>) {
        repository.fetchCpTaskInfo(callback)
    }

    fun loadAiContents(memberId: String?) {
        // A null value leaves the view unchanged; fromHelper is passed through as given.
        repository.fetchAiContents(memberId) { fromHelper, value ->
            value?.let { view.notifyAiContents(fromHelper, it) }
        }
    }

    fun checkAndUpdate(id: String?, status: String?, callback: Function1<Boolean?, Unit>) {
        // A nullish id or status returns before the request, and the callback is never invoked.
        if (id.isNullish() || status.isNullish()) return
        repository.updateConversationStatus(id, status, callback)
    }

    fun setIsDeleteConversationShown(enabled: Boolean?) { isDeleteConversationShown = enabled }

    fun setIsOpenPrologueShown(enabled: Boolean?) { isOpenPrologueShown = enabled }

    /**
     * Also used by init with act 0 and a null scene value to seed isNoDisturbShown.
     */
    fun checkScene(act: Int, sceneValue: Int?, callback: Function1<Boolean?, Unit>) {
        repository.switchPrologueScene(act, sceneValue, callback)
    }
}
