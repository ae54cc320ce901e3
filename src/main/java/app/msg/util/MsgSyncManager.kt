/*
 * Pulls chat messages from the server page by page and stores the conversations, members, messages
 * and last-seen sequence id of each page in the local database. Callers add ChatPageConfig
 * requests with enqueue, and startConsumer runs one background thread that takes requests one at a
 * time, runs a sync round for each, and trims the backlog of waiting requests. A round reads the
 * stored last id and first-sync flag, requests the next page, and writes it in one transaction
 * through handleMessages. It keeps looping until the server reports the list as over on a pass
 * that is not the first sync. Control-command messages go through fillConversation, which applies
 * unread counts, recalls and field updates; all other messages go through fillConversationSimple.
 * Results reach callers through the config's end callback and through EventBus events.
 */
package app.msg.util

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import app.api.chat.ChatApi
import app.common.request.ApiErrorHandler
import com.cydanix.core.common.data.member.Member
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.database.bean.SyncResultBean
import com.cydanix.msg.msg_common.msg.bean.ControlMsg
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.cydanix.msg.msg_common.msg.bean.UnreadCountBean
import app.msg.event.MsgListEvent
import app.msg.event.MsgTypeEvent
import app.event.bus.EventBusProxy
import app.common.util.isNullish
import app.common.util.parseLongOrDefault
import app.common3.AppGlobals
import app.util7.JsonUtils
import app.resources3.LogHolder
import app.api4.RetrofitProvider
import wechat.util.ParseUtil
import refresh.MsgRefreshEvent
import app.session.AuthSession
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean

object MsgSyncManager {
    private val TAG = MsgSyncManager::class.java.simpleName
    /**
     * runSyncRound starts each pass with this as the first-sync value, and a fresh database with
     * no sync-result row also reads as 1.
     */
    private val FLAG_TRUE = 1
    /**
     * resetSyncResult stores this to record that the first full sync has finished, so later passes
     * send first = -1.
     */
    private val FLAG_FALSE = -1
    /**
     * Bound to the main looper so that refresh events posted from the sync thread are delivered on
     * the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Unbounded, so enqueue never blocks; consumeQueue keeps it short by discarding the oldest
     * entries after each round.
     */
    private val queue = LinkedBlockingDeque<ChatPageConfig>()
    /**
     * Set by the consumer thread itself while its loop runs; startConsumer also checks syncThread,
     * which covers the gap between start() and this flag becoming true.
     */
    private val running = AtomicBoolean(false)
    private var syncThread: Thread? = null
    /**
     * consumeQueue keeps looping while this is false.
     */
    private var stopped: Boolean = false
    private val MAX_QUEUE_SIZE = 3
    /**
     * Reset at the start of every pass of a round and used only to log that pass's durations.
     */
    private var roundStartTime: Long = 0

    /**
     * Called on every outcome of runSyncRound that returns normally, so subscribers refresh even
     * when a request fails; the exception path calls only the end callback.
     */
    fun postEventOnMain() {
        mainHandler.post { EventBusProxy.post(MsgRefreshEvent()) }
    }

    /**
     * Once syncThread is set it is never cleared in this object, so only the first call starts a
     * thread and later calls return at once.
     */
    fun startConsumer() {
        if (running.get()) return
        if (syncThread != null) return
        syncThread = Thread { consumeQueue() }
        syncThread?.start()
    }

    /**
     * take() blocks until a request arrives, so rounds run strictly one after another on this
     * thread. Any exception, including an interrupt during take or sleep, is logged and the loop
     * goes on to the next request.
     */
    private fun consumeQueue() {
        running.set(true)
        while (!stopped) {
            try {
                val config: ChatPageConfig = queue.take()
                runSyncRound(config)
                // drop the oldest pending requests beyond MAX_QUEUE_SIZE
                val size = queue.size
                if (size > MAX_QUEUE_SIZE) {
                    // Example: five requests wait after a round; remove is 2, so the two at the
                    // head, the oldest, are polled away and the newest three remain.
                    var remove = size - MAX_QUEUE_SIZE
                    while (remove > 0) {
                        queue.poll()
                        remove--
                    }
                }
                // Pause between rounds, so requests that arrive in a burst pile up and are trimmed
                // above instead of each starting a round at once.
                Thread.sleep(200L)
            } catch (e: Exception) {
                Log.i(TAG, "QUEUE -> exception ${e.message}")
                e.printStackTrace()
            }
        }
        running.set(false)
    }

    /**
     * A null config is logged and then dropped, because the elvis return leaves before add; valid
     * configs go to the tail of the deque.
     */
    fun enqueue(config: ChatPageConfig?) {
        LogHolder.logger.i(TAG, "QUEUE -> add from ${config?.from}")
        queue.add(config ?: return)
    }

    /**
     * Runs one sync round for a request. It loops over pages until a final pass, and it reports
     * the outcome through the config's endCallback: null on failure, or the last page's messages
     * on success.
     */
    private fun runSyncRound(config: ChatPageConfig?) {
        if (!TextUtils.isEmpty(config?.from)) {
            config?.from
        }
        val endCallback = config?.endCallback
        config?.pageCallback
        var loopCount = 0
        val conversationMap = HashMap<String?, ConversationBean>()
        val userMap = HashMap<String, MessageMemberBean?>()
        try {
            // Each pass handles one page; the maps are cleared so that each page is saved only
            // from its own messages.
            while (true) {
                var lastId: String? = null
                var isFirst = FLAG_TRUE
                val maxMsg: MsgBean? = null
                conversationMap.clear()
                userMap.clear()
                roundStartTime = System.currentTimeMillis()

                // The stored last id and first flag are read together in one transaction. If no
                // sync-result row exists, first defaults to 1, so the first sync on a new database
                // is treated as the first-sync case.
                AppDatabase.getDatabase(AppGlobals.appContext).runInTransaction {
                    lastId = getLastMsgId()
                    isFirst = AppDatabase.getDatabase(AppGlobals.appContext).getSyncResultDao()
                        .getLatest()?.first ?: 1
                    LogHolder.logger.i(
                        TAG,
                        "REQUEST#${loopCount} -> 查询 first=${isFirst}/lstId=${lastId}"
                    )
                }
                LogHolder.logger.i(
                    TAG,
                    "REQUEST# ${loopCount} -> 网络请求 first=${isFirst}/lstId=${lastId}   ->从数据库取出lastmsgid花费的时间: ${System.currentTimeMillis() - roundStartTime}"
                )
                val requestStartTime = System.currentTimeMillis()
                // The call is synchronous on the consumer thread. A missing last id is sent as
                // "0", and network or conversion failures throw into the catch below.
                val beanCall = RetrofitProvider.create(ChatApi::class.java).pullMessages(lastId ?: "0", isFirst)
                val response = beanCall?.execute()
                LogHolder.logger.i(
                    TAG,
                    "QUEUE -> 网络请求花费的时间   ${System.currentTimeMillis() - requestStartTime}"
                )
                System.currentTimeMillis()
                // A null or unsuccessful response ends the round without touching the database.
                // The caller gets null, a refresh event is posted, and only the unsuccessful case
                // goes to ApiErrorHandler.
                if (response == null) {
                    LogHolder.logger.i(TAG, "REQUEST#${loopCount} -> api empty response")
                    endCallback?.onMsgsLoaded(null)
                    postEventOnMain()
                    return
                }
                if (!response.isSuccessful) {
                    endCallback?.onMsgsLoaded(null)
                    postEventOnMain()
                    ApiErrorHandler.handleError(AppGlobals.appContext, response)
                    return
                }
                LogHolder.logger.i(TAG, "REQUEST#${loopCount} api success")
                // If the body or data is null, msgs is null. handleMessages still runs, but it
                // then saves empty maps and leaves the stored last id unchanged.
                val data = response.body()?.data
                val msgs = data?.msg_list
                val selfId = AuthSession.getMemberId()
                val dbStartTime = System.currentTimeMillis()
                // All writes for one page run in one transaction: conversations, members, messages
                // and the new last id.
                AppDatabase.getDatabase(AppGlobals.appContext).runInTransaction {
                    handleMessages(
                        dbStartTime,
                        msgs,
                        loopCount,
                        isFirst,
                        lastId,
                        conversationMap,
                        userMap,
                        maxMsg,
                        selfId
                    )
                }
                // Null data or a null is_over counts as "more pages pending", so paging continues
                // after a delay set by LiveRoomView.
                if (data?.is_over != true) {
                    // The delay is read anew on every pass, so changes to LiveRoomView.delayMillis
                    // apply from the next page on.
                    val currentDelay = LiveRoomView.delayMillis
                    loopCount++
                    val uiStartTime = System.currentTimeMillis()
                    // Intermediate pages reach the message list as plain events, and only when the
                    // request asked for auto-refresh.
                    if (msgs != null && config?.needAutoRefresh == true) {
                        EventBusProxy.post(MsgListEvent(msgs))
                    }
                    LogHolder.logger.d(
                        TAG,
                        "REQUEST#${loopCount} currentDelay=${currentDelay}     处理ui的时间${System.currentTimeMillis() - uiStartTime}"
                    )
                    LogHolder.logger.i(
                        TAG,
                        "REQUEST#${loopCount} -> end ROUND duration = ${System.currentTimeMillis() - roundStartTime}ms"
                    )
                    Thread.sleep(currentDelay)
                    continue
                }
                // The list is over: a sync-result row with first = FLAG_FALSE is inserted, so
                // later passes and rounds no longer send the first-sync flag.
                AppDatabase.getDatabase(AppGlobals.appContext).runInTransaction { resetSyncResult() }
                // The first sync is finished: the last page is posted as a sticky event so that
                // subscribers registering later still receive it. The loop then runs another pass,
                // which reads the new flag. For example, a fresh install pages with first=1 until
                // is_over, then pulls again with the stored flag before the round can end.
                if (isFirst == 1) {
                    LogHolder.logger.i(
                        TAG,
                        "REQUEST#${loopCount} -> end ROUND first duration = ${System.currentTimeMillis() - roundStartTime}ms"
                    )
                    if (msgs != null && config?.needAutoRefresh == true) {
                        EventBusProxy.postSticky(MsgListEvent(msgs))
                    }
                    loopCount++
                    continue
                }
                LogHolder.logger.i(
                    TAG,
                    "REQUEST#${loopCount} -> end ALL duration = ${System.currentTimeMillis() - roundStartTime}ms"
                )
                // Normal end of the round: the end callback receives only the last page's
                // messages, and the list event is skipped when that page is empty.
                endCallback?.onMsgsLoaded(msgs)
                postEventOnMain()
                if (!msgs.isNullOrEmpty() && config?.needAutoRefresh == true) {
                    EventBusProxy.post(MsgListEvent(msgs))
                }
                return
            }
        } catch (e: Exception) {
            LogHolder.logger.i(
                TAG,
                "REQUEST#${loopCount} -> main step exception: ${e.message}"
            )
            e.printStackTrace()
            endCallback?.onMsgsLoaded(null)
        }
    }

    /**
     * Runs inside runSyncRound's transaction. It builds one conversation and member entry per id
     * from the page, saves them, saves the storable messages, and advances the stored last id to
     * the highest seq_id seen.
     */
    private fun handleMessages(
        dbStartTime: Long,
        msgs: List<MsgBean>?,
        loopCount: Int,
        isFirst: Int,
        lastId: String?,
        conversationMap: HashMap<String?, ConversationBean>,
        userMap: HashMap<String, MessageMemberBean?>,
        maxMsg: MsgBean?,
        selfId: String?
    ) {
        // A local copy that tracks the message with the highest seq_id in this page; the caller
        // always passes null.
        var maxMsg = maxMsg
        var dbStartTime = dbStartTime
        LogHolder.logger.i(
            TAG,
            "QUEUE -> 准备开始数据库操作了   ${System.currentTimeMillis() - dbStartTime}   消息列表大小:: " + (msgs?.size?.toString()
                ?: "null") + " "
        )
        var beanList: MutableList<MsgBean>? = null
        if (msgs != null) {
            // Messages without a nested conversation are skipped here, but they can still be saved
            // as messages further down.
            for (msgBean in msgs) {
                val conversation = msgBean.conversation
                if (conversation != null) {
                    if (isNewerMsgId(msgBean.seq_id, maxMsg?.seq_id)) {
                        maxMsg = msgBean
                    }
                    // The nested conversation and user ids are copied into the flat id fields
                    // before the conversation is stored.
                    if (msgBean.conversation?.id?.isNotEmpty() == true) {
                        msgBean.conversation_id = msgBean.conversation?.id
                    }
                    if (!TextUtils.isEmpty(conversation.user?.id)) {
                        conversation.user_id = conversation.user?.id ?: ""
                    }
                    // Control commands change other rows, such as unread counts, recalls and card
                    // status, so they take the heavier path. Ordinary messages only update unread
                    // count, time and preview.
                    if (msgBean.meta_type == "ControlCommandMsgDef") {
                        dbStartTime = System.currentTimeMillis()
                        fillConversation(
                            conversationMap,
                            userMap,
                            conversation,
                            msgBean,
                            msgs
                        )
                        LogHolder.logger.i(
                            TAG,
                            "QUEUE -> 处理控制消息的时间  " + (System.currentTimeMillis() - dbStartTime)
                        )
                    } else {
                        fillConversationSimple(
                            conversationMap,
                            userMap,
                            selfId,
                            conversation,
                            msgBean
                        )
                    }
                }
            }
        }

        // batchInsertConversations
        LogHolder.logger.i(
            TAG,
            "REQUEST#${loopCount} -> insert first=${isFirst}/lstId=${lastId}"
        )
        dbStartTime = System.currentTimeMillis()
        // The map holds one entry per conversation id, so each conversation is saved once, in the
        // state left by its last message in the page; entries with an empty id are dropped.
        val unFilterConversations = conversationMap.values
        val conversations = ArrayList<ConversationBean>()
        for (conversation in unFilterConversations) {
            if (!TextUtils.isEmpty(conversation.id)) {
                conversations.add(conversation)
            }
        }
        LiveRoomView.saveConversations(conversations)
        LogHolder.logger.i(
            TAG,
            "QUEUE -> 过滤会话消息的时间  ${System.currentTimeMillis() - dbStartTime}"
        )


        // batchInsertMembers
        dbStartTime = System.currentTimeMillis()
        // Null entries come from toStoredMember and are dropped before saving.
        LiveRoomView.saveUsers(userMap.values.filterNotNull())
        LogHolder.logger.i(
            TAG,
            "QUEUE -> 存储用户表member的时间  ${System.currentTimeMillis() - dbStartTime}"
        )
        // batchInsertMessages
        dbStartTime = System.currentTimeMillis()
        // Only real content messages are saved. Entries with an empty id, an id of "0", a control
        // command or the "Empty" type only affect conversations.
        if (msgs != null) {
            beanList = ArrayList()
            for (msgBean in msgs) {
                if (!TextUtils.isEmpty(msgBean.id) && msgBean.id != "0" &&
                    msgBean.meta_type != "ControlCommandMsgDef" &&
                    msgBean.meta_type != "Empty"
                ) {
                    beanList.add(msgBean)
                }
            }
        }
        // beanList stays null when the page had no message list.
        LiveRoomView.saveMsgs(beanList)
        LogHolder.logger.i(
            TAG,
            "QUEUE -> 批量存储消息到msg表的时间  ${System.currentTimeMillis() - dbStartTime}"
        )
        // updateLastMsgId
        dbStartTime = System.currentTimeMillis()
        // Chat id "0" is the single global key, and getLastMsgId reads the same key.
        updateLastMsgId("0", maxMsg, loopCount)
        LogHolder.logger.i(
            TAG,
            "QUEUE -> 更新会话的最后一条消息的id到[LastMsg]表的时间  ${System.currentTimeMillis() - dbStartTime}"
        )
    }

    /**
     * Inserts a new row rather than editing one, so the stored flag is whatever getLatest returns
     * afterwards.
     */
    private fun resetSyncResult() {
        val context = AppGlobals.appContext
        val result = SyncResultBean()
        result.first = FLAG_FALSE
        AppDatabase.getDatabase(context).getSyncResultDao().insert(result)
    }

    /**
     * A message counts as unread only if it was created after the read mark, is not stored locally yet, is
     * not a hint or prologue type, was not sent by self, and its conversation is not muted.
     */
    private fun isUnread(msg: MsgBean, memberReadAt: String?, selfId: String?): Boolean {
        // Messages are saved only after the conversation loop in handleMessages, so hasMsg here
        // sees messages from earlier pages, not from the page now being processed.
        return (ParseUtil.parseLong(msg.created_at) > ParseUtil.parseLong(memberReadAt)
                && !LiveRoomView.hasMsg(msg.id)
                && "HintDef" != msg.meta_type
                && "HintHobby" != msg.meta_type
                && "PrologueCard" != msg.meta_type
                && !LiveRoomView.isSelfMsg(msg, selfId)
                && msg.conversation?.no_disturb != true)
    }

    /**
     * Merges one ordinary message into the page's conversation map. The first message of a
     * conversation in a page starts from the stored row; later ones start from the map entry that
     * the previous message left.
     */
    private fun fillConversationSimple(
        conversationMap: HashMap<String?, ConversationBean>,
        userMap: HashMap<String, MessageMemberBean?>,
        selfId: String?,
        conversation: ConversationBean,
        msg: MsgBean
    ) {
        var oldConversation = conversationMap[conversation.id]

        if (oldConversation == null) {
            oldConversation =
                AppDatabase.getDatabase(AppGlobals.appContext).getConversationDao()
                    .getById(conversation.id)

            // Example: the stored unread count is 2 and the page holds three unread messages in
            // that conversation; the counts become 3, 4 and 5, and 5 is saved. If no stored row
            // exists and the message is read, the incoming count is kept as is.
            if (isUnread(msg, conversation.member_read_at, selfId)) {
                conversation.unreadCount =
                    if (oldConversation != null) oldConversation.unreadCount + 1 else 1
            } else {
                if (oldConversation != null) {
                    conversation.unreadCount = oldConversation.unreadCount
                }
            }
            // The time is taken from the stored row and only raised below, so a message older than
            // what is already stored never moves last_msg_time backwards. Example: stored "1000"
            // and a message at "1200" give "1200".
            conversation.last_msg_time = oldConversation?.last_msg_time
        } else {
            if (isUnread(msg, oldConversation.member_read_at, selfId)) {
                conversation.unreadCount = oldConversation.unreadCount + 1
            } else {
                conversation.unreadCount = oldConversation.unreadCount
            }
            conversation.last_msg_time = oldConversation.last_msg_time

        }
        if ((msg.created_at).parseLongOrDefault() > (conversation.last_msg_time).parseLongOrDefault()) {
            conversation.last_msg_time = msg.created_at
        }
        // "Empty" messages leave the previous preview in place.
        if ("Empty" != msg.meta_type) {
            conversation.msg_preview = msg.msg_preview
        }
        conversation.valid_rounds = msg.conversation?.valid_rounds ?: 0

        // The incoming bean replaces the map entry, so the next message of this conversation reads
        // its count and read mark from this bean.
        conversationMap.put(conversation.id, conversation)
        if (!TextUtils.isEmpty(conversation.user?.id)) {
            userMap.put(conversation.user?.id ?: "", LiveRoomView.toStoredMember(conversation.user))
        }
    }

    /**
     * Merges one control-command message. It sets the conversation time and preview, then decrypts
     * the content and either takes an unread count from it or applies a recall, content update or
     * integral update to the referenced message.
     */
    private fun fillConversation(
        conversationMap: HashMap<String?, ConversationBean>,
        userMap: HashMap<String, MessageMemberBean?>,
        conversation: ConversationBean,
        msg: MsgBean,
        msgs: List<MsgBean>?
    ) {
        val startTime = System.currentTimeMillis()
        var oldConversation = conversationMap[conversation.id]
        // Converted here so that the recall branch can look up the conversation's latest stored
        // message by its conversationId.
        val messageImpl = msg.newMsg()

        if (oldConversation == null) {
            oldConversation =
                AppDatabase.getDatabase(AppGlobals.appContext).getConversationDao()
                    .getById(conversation.id)
            conversation.last_msg_time = oldConversation?.last_msg_time
            LogHolder.logger.i(
                TAG,
                "QUEUE -> 第一次获取老消息的时间  " + (System.currentTimeMillis() - startTime)
            )
        } else {
            conversation.last_msg_time = oldConversation.last_msg_time

        }

        if ((msg.created_at).parseLongOrDefault() > (conversation.last_msg_time).parseLongOrDefault()) {
            conversation.last_msg_time = msg.created_at
        }
        LogHolder.logger.i(
            TAG,
            "QUEUE -> 转换消息比较消息创建的时间  " + (System.currentTimeMillis() - startTime)
        )
        conversation.msg_preview = msg.msg_preview
        val content = msg.content
        // The decrypted text is parsed as JSON below; if the content is null, each parse gets
        // null.
        val controlMsgContent: String? = if (content != null) MsgCrypto.decryptContent(content) else null

        // For these six conversation types, the control content carries the unread count itself.
        // It replaces the count rather than adding to it, and the stored count is not consulted.
        if ("RecentVisitor" == msg.conversation?.conversation_type
            || "Notification" == msg.conversation?.conversation_type
            || "FamilyEntranceType" == msg.conversation?.conversation_type
            || "ActivityNotify" == msg.conversation?.conversation_type
            || "FriendNotification" == msg.conversation?.conversation_type
            || "LeaguePushNotify" == msg.conversation?.conversation_type
        ) {
            val unreadCount = JsonUtils.fromJson(controlMsgContent, UnreadCountBean::class.java)
            if (unreadCount != null) {
                conversation.unreadCount = unreadCount.unread_count
            }
        } else {
            // 操作类消息
            val controlMsg = JsonUtils.fromJson(controlMsgContent, ControlMsg::class.java)
            controlMsg?.isNewChat()
            // Recall: the message is marked with type -3 and a MsgTypeEvent is posted. The preview
            // changes to a recall notice only when the recalled message is the conversation's
            // latest stored one, worded for self or for the other user's nick name, with a
            // fallback.
            if (controlMsg != null && controlMsg.isRecall()) {
                LiveRoomView.updateMsgType(-3, controlMsg.msg_id)
                val traceMsgEvent =
                    MsgTypeEvent(controlMsg.msg_id, "type_retreat")
                EventBusProxy.post(traceMsgEvent)

                val packagePreview: String
                val lastMsg: MsgBean? =
                    AppDatabase.getDatabase(AppGlobals.appContext).getMsgDao()
                        .getLastByConversation(messageImpl?.conversationId)
                val member: Member? = AuthSession.getStore().getMember()
                if (lastMsg != null && lastMsg.id == controlMsg.msg_id) {
                    if (msg.member_id == member?.id) {
                        packagePreview = "你撤回了一条消息"
                    } else {
                        val nickName = msg.conversation?.user?.nick_name ?: "对方"
                        packagePreview = "“${nickName}”撤回了一条消息"
                    }
                    conversation.msg_preview = packagePreview
                }
            }
            // Each update is applied twice. It goes first to the matching message in the current
            // page's list, if there is one, through the set calls, then to the stored message with
            // that id, if there is one, through the update calls.
            if (controlMsg != null && controlMsg.isUpdateContent()) {
                LogHolder.logger.i(
                    TAG,
                    "controlMsgContent?.isUpdateContent()::" + controlMsg
                )
                val columnMsg: MsgBeanImpl? = msgs?.find { it.id == controlMsg.msg_id }?.newMsg()
                if (columnMsg != null) {
                    // A status of "-1" is ignored for quit-family cards, both here and in the
                    // stored-row branch.
                    if (columnMsg.msgType == "FamilyQuitCard") {
                        val status = controlMsg.update_field_map?.get("status")
                        if (!status.isNullOrEmpty() && status != "-1")
                            LiveRoomView.setQuitFamilyStatus(columnMsg.data, status)
                    }
                    if (columnMsg.msgType == "FamilyChatCard") {
                        val status = controlMsg.update_field_map?.get("status")
                        LogHolder.logger.i(
                            TAG,
                            "controlMsgContent?.isUpdateContent()::status=" + status
                        )
                        if (!status.isNullOrEmpty())
                            LiveRoomView.setFamilyInviteStatus(columnMsg.data, status)
                    }
                    if (columnMsg.msgType == "ImageDef") {
                        val content = controlMsg.update_field_map?.get("content")
                        LogHolder.logger.i(
                            TAG,
                            "controlMsgContent?.isUpdateContent()::content=" + content
                        )
                        if (!content.isNullish())
                            LiveRoomView.setImageContent(columnMsg.data, content)
                    }
                    if (columnMsg.msgType == "PrivatePlaymateInvite") {
                        val status = controlMsg.update_field_map?.get("status")
                        if (!status.isNullOrEmpty())
                            // Status is parsed as an integer, and text that does not parse becomes
                            // 0; for example "abc" is passed as 0.
                            LiveRoomView.setApplyFriendStatus(
                                columnMsg.data,
                                status.toIntOrNull() ?: 0
                            )
                    }
                    if (columnMsg.msgType == "CpWinBackCard") {
                        val status = controlMsg.update_field_map?.get("status")
                        if (!status.isNullOrEmpty())
                            LiveRoomView.setCpWinBackStatus(columnMsg.data, status.toIntOrNull() ?: 0)
                    }
                }
                val msgEntity =
                    AppDatabase.getDatabase(AppGlobals.appContext).getMsgDao()
                        .getById(controlMsg.msg_id)
                val impl = msgEntity?.newMsg()
                when (impl?.msgType) {
                    "MemberGroupJoinCardDef" -> {
                        val acceptType = controlMsg.update_field_map?.get("accept_type")
                        LogHolder.logger.i(
                            TAG,
                            "controlMsgContent?.isUpdateContent()::accept_type=" + acceptType
                        )
                        if (!acceptType.isNullOrEmpty())
                            LiveRoomView.updateGroupInviteAccept(controlMsg.msg_id, acceptType)
                    }

                    "FamilyChatCard" -> {
                        val status = controlMsg.update_field_map?.get("status")
                        LogHolder.logger.i(
                            TAG,
                            "controlMsgContent?.isUpdateContent()::status=" + status
                        )
                        if (!status.isNullOrEmpty())
                            LiveRoomView.updateFamilyInviteStatus(controlMsg.msg_id, status)
                    }

                    "FamilyQuitCard" -> {
                        val status = controlMsg.update_field_map?.get("status")
                        if (!status.isNullOrEmpty() && status != "-1")
                            LiveRoomView.updateQuitFamilyStatus(controlMsg.msg_id, status)
                    }
                    "ImageDef" -> {
                        val content = controlMsg.update_field_map?.get("content")
                        LogHolder.logger.i(
                            TAG,
                            "controlMsgContent?.isUpdateContent()::content=" + content
                        )
                        if (!content.isNullish())
                            LiveRoomView.updateImageContent(controlMsg.msg_id, content)
                    }
                    "PrivatePlaymateInvite" -> {
                        val status = controlMsg.update_field_map?.get("status")
                        if (!status.isNullOrEmpty()) {
                            LiveRoomView.updateApplyFriendStatus(
                                controlMsg.msg_id,
                                status.toIntOrNull() ?: 0
                            )
                        }
                    }
                    "CpWinBackCard" -> {
                        val status = controlMsg.update_field_map?.get("status")
                        if (!status.isNullOrEmpty()) {
                            LiveRoomView.updateCpWinBackStatus(
                                controlMsg.msg_id,
                                status.toIntOrNull() ?: 0
                            )
                        }
                    }
                    else -> {}
                }
            }
            // If the message id is nullish, the whole method returns here, so this conversation
            // and its user are not put into the maps for this message.
            if (controlMsg != null && controlMsg.isUpdateIntegral()) {
                val msgId = controlMsg.msg_id
                if (msgId.isNullish()) {
                    return
                }
                val addIntegral = controlMsg.update_field_map?.get("add_integral")
                // "-2" is skipped, and any other value, including null, is passed through to
                // updateIntegral.
                if (addIntegral != "-2") {
                    LiveRoomView.updateIntegral(msgId, addIntegral)
                }
            }
        }

        LogHolder.logger.i(
            TAG,
            "QUEUE -> 消息赋值的时间  " + (System.currentTimeMillis() - startTime)
        )
        // Stored under the conversation id, so later messages in the same page start from this
        // state.
        conversationMap[conversation.id] = conversation
        if (!TextUtils.isEmpty(conversation.user?.id)) {
            userMap[conversation.user?.id ?: ""] = LiveRoomView.toStoredMember(conversation.user)
        }
        LogHolder.logger.i(
            TAG,
            "QUEUE -> 最后花费的时间  " + (System.currentTimeMillis() - startTime)
        )
    }

    /**
     * Compares the ids as numbers, so "100" is newer than "99" even though it sorts lower as text.
     */
    private fun isNewerMsgId(newMsgId: String?, maxMsgId: String?): Boolean {
        return ParseUtil.parseLong(newMsgId) > ParseUtil.parseLong(maxMsgId)
    }

    /**
     * Reads the global row, key "0"; a missing row or an empty id both give "0", which the API
     * call then sends.
     */
    private fun getLastMsgId(): String {
        return AppDatabase.getDatabase(AppGlobals.appContext).getLastMsgIdDao().getByChatId("0")?.lastId?.takeIf { !TextUtils.isEmpty(it) }
            ?: "0"
    }

    /**
     * Only moves the stored id forward. Example: with 150 stored, a page maximum of 180 saves
     * "180", while 120 is logged and ignored. A null message, meaning no conversation-bearing
     * message in the page, leaves the id unchanged.
     */
    private fun updateLastMsgId(chatId: String, msg: MsgBean?, loopCount: Int) {
        msg ?: return
        val db = AppDatabase.getDatabase(AppGlobals.appContext)
        val last = db.getLastMsgIdDao().getByChatId(chatId)
        val current = (last?.lastId ?: "0").parseLongOrDefault()
        val newVal = msg.seq_id.parseLongOrDefault()
        if (newVal > current) {
            LiveRoomView.saveLastMsgId(chatId, newVal.toString())
            LogHolder.logger.i(
                TAG,
                "REQUEST#${loopCount} -> lstId update to $newVal (chatId=$chatId)"
            )
        } else {
            LogHolder.logger.i(
                TAG,
                "REQUEST#${loopCount} -> lstId update ignore, because $newVal < $current (chatId=$chatId)"
            )
        }
    }
}
