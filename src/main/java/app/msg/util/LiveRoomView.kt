/*
 * Stores and reads the chat list's conversations, members and messages in AppDatabase, and keeps
 * an in-memory set of locally hidden conversation ids that is mirrored to default storage. The
 * save, load and hasMsg methods call getDatabase directly and return on the caller's thread.
 * Deletes and updates run inside AppDatabase.withDatabase, and any callback they take is invoked
 * there after the writes. Card messages are edited in one fixed order: decrypt with MsgCrypto,
 * parse the JSON content, change one field, serialize with toString and re-encrypt; the update*
 * variants then insert the row back. The local hidden set must be filled from storage before it is
 * added to, so that a write never drops ids saved earlier.
 */
package app.msg.util

import android.os.SystemClock
import android.text.TextUtils
import app.common.util.isNullish
import app.common3.AppGlobals
import app.log6.LogFacade
import app.msg.cpspace.CpSpaceModule
import app.session.AuthSession
import app.storage2.StorageManager
import app.util7.JsonUtils
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.database.bean.LastMsgIdBean
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.CpWinBackCardMsg
import com.cydanix.msg.msg_common.msg.bean.FamilyInviteCard
import com.cydanix.msg.msg_common.msg.bean.GroupInviteCard
import com.cydanix.msg.msg_common.msg.bean.Image
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean
import com.cydanix.msg.msg_common.msg.bean.MsgApplyAddFriend
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.cydanix.msg.msg_common.msg.bean.MsgMemberBean
import com.cydanix.msg.msg_common.msg.bean.OneDayCpCardMsg
import com.cydanix.msg.msg_common.msg.bean.QuitFamilyCard

object LiveRoomView {

    private val TAG: String = LiveRoomView::class.java.simpleName

    /**
     * The only reader is the public delayMillis getter; nothing in this object waits on it.
     */
    private const val DELAY_MILLIS = 10L
    /**
     * Row limit for every message page that loadMsgs reads, whether it is the first page or a
     * later one.
     */
    private const val MSG_PAGE_SIZE = 20

    private const val DEFAULT_PAGE_SIZE = 20

    val delayMillis: Long
        get() = DELAY_MILLIS


    /**
     * In-memory copy of the ids stored under "local_hide_conversations". It starts empty, and
     * loadLocalHideConversations fills it from storage whenever it is empty.
     */
    private var hiddenConversations: MutableSet<String> = linkedSetOf()


    @JvmStatic
    fun saveConversations(conversations: List<ConversationBean>) {
        // Returning early skips opening the database when there is nothing to write.
        if (conversations.isEmpty()) {
            return
        }
        AppDatabase.getDatabase(
            AppGlobals.appContext
        ).getConversationDao().insertAll(conversations)
    }


    @JvmStatic
    fun saveUsers(users: List<MessageMemberBean>) {
        if (users.isEmpty()) {
            return
        }
        AppDatabase.getDatabase(
            AppGlobals.appContext
        ).getMemberDao().insertAll(users)
    }


    @JvmStatic
    fun saveMsgs(list: List<MsgBean?>?) {
        // The list may contain nulls, and filterNotNull drops them; a list holding only nulls
        // still reaches insertAll as an empty list.
        if (list.isNullOrEmpty()) {
            return
        }
        AppDatabase.getDatabase(
            AppGlobals.appContext
        ).getMsgDao().insertAll(list.filterNotNull())
    }


    @JvmStatic
    fun deleteConversation(id: String?, action: Function0<Unit>) {
        // When the id is null or empty, action is never invoked, so callers must not depend on it
        // running.
        if (TextUtils.isEmpty(id)) {
            return
        }
        AppDatabase.withDatabase { db ->
            db.getConversationDao().deleteById(id)
            // The conversation id is also passed to the message DAO, so that conversation's
            // messages are removed together with its row; action runs only after both deletes.
            db.getMsgDao().deleteById(id)
            action()
        }
    }

    @JvmStatic
    fun deleteConversations(ids: List<String>?, action: Function0<Unit>) {
        if (ids.isNullOrEmpty()) {
            return
        }
        AppDatabase.withDatabase { db ->
            db.getConversationDao().deleteByIds(ids)
            // The same id list goes to both DAOs, mirroring deleteConversation for several
            // conversations at once.
            db.getMsgDao().deleteByIds(ids)
            action()
        }
    }

    @JvmStatic
    fun deleteMsg(msgId: String?, action: Function0<Unit>) {
        // A null or empty message id returns here, and action is not invoked.
        if (TextUtils.isEmpty(msgId)) {
            return
        }
        AppDatabase.withDatabase { db ->
            db.getMsgDao().deleteByMsgId(msgId)
            action()
        }
    }

    @JvmStatic
    fun loadConversations(
        level: Int,
        pageSize: Int,
        offset: Int
    ): List<ConversationBean?>? {
        // Start time for the elapsed-time log below; it has no effect on the result.
        val l = SystemClock.elapsedRealtime()
        val db = AppDatabase.getDatabase(
            AppGlobals.appContext
        )
        // The level argument goes straight into the DAO's hide-filtered page query, with pageSize
        // as the limit and offset as the number of rows skipped.
        val oldList = db.getConversationDao().getPageByHide(level, pageSize, offset)
        CpSpaceModule.getInstance().logger.i(
            TAG,
            "loadMsgTabConversationList 耗时== " + (SystemClock.elapsedRealtime() - l)
        )
        // If the DAO returns null, null is returned; otherwise each row is mapped to a
        // ConversationBean.
        return oldList?.map { it.toConversationBean() }
    }

    @JvmStatic
    fun loadMsgs(conversationId: String?, msgId: String?): List<MsgBeanImpl>? {
        val start = System.currentTimeMillis()
        val db = AppDatabase.getDatabase(
            AppGlobals.appContext
        )
        // The msgId "0" selects the newest page of the conversation, and any other id selects the
        // page relative to that message. Both pages are capped at MSG_PAGE_SIZE rows.
        val list: List<MsgMemberBean>? = if (TextUtils.equals(msgId, "0")) {
            db.getMsgDao().getMembersByConversation(
                conversationId, MSG_PAGE_SIZE
            )
        } else {
            db.getMsgDao().getMembersByMsgId(
                conversationId, msgId, MSG_PAGE_SIZE
            )
        }
        val msgList = list?.map {
            toStoredMsg(it)
        }
        msgList?.forEach {
            // Each converted message's data is decrypted in place after mapping, so the list
            // handed back carries readable content.
            MsgCrypto.decryptMsg(it.data)
        }
        CpSpaceModule.getInstance().logger.i(
            TAG,
            "loadMsgList size=${list?.size} 耗时 === " + (System.currentTimeMillis() - start)
        )
        return msgList
    }

    @JvmStatic
    fun loadConversation(conversationId: String?, db: AppDatabase): ConversationBean? {
        // The member is looked up by the conversation's user_id. When the conversation is null,
        // that lookup runs with a null id, and null is returned.
        val conversation = db.getConversationDao().getById(conversationId)
        val user = db.getMemberDao().getByMemberId(conversation?.user_id)
        // The stored member is turned into the other MessageMemberBean type through a JSON round
        // trip, which copies the fields that share a name.
        conversation?.user = JsonUtils.fromJson(JsonUtils.toJson(user), com.daltavia.core.common.msg.bean.MessageMemberBean::class.java)
        return conversation
    }

    @JvmStatic
    fun updateRank(rank: Int, conversation: ConversationBean?, action: Function0<Unit>) {
        // Conversations with an empty id or the id "0" are skipped, and action does not run for
        // them.
        if (TextUtils.isEmpty(conversation?.id) || TextUtils.equals(
                conversation?.id,
                "0"
            )
        ) {
            return
        }
        AppDatabase.withDatabase { db ->
            val dao = db.getConversationDao()
            // The rank is set on the caller's object itself before that object is inserted.
            conversation?.rank = rank
            // Non-null here: an empty id, which a null conversation gives, returned above.
            dao.insert(conversation!!)
            action()
        }
    }

    @JvmStatic
    fun saveLastMsgId(id: String?, lastId: String?) {
        // A null, empty or "0" lastId writes nothing. For example, saveLastMsgId("c1", "0")
        // returns here.
        if (lastId == null) {
            return
        }
        if (TextUtils.isEmpty(lastId) || TextUtils.equals(lastId, "0")) {
            return
        }
        val dao = AppDatabase.getDatabase(
            AppGlobals.appContext
        ).getLastMsgIdDao()
        val bean = LastMsgIdBean()
        // A null conversation id is stored as an empty string, so saveLastMsgId(null, "57") writes
        // a row with lastId "57".
        bean.id = id ?: ""
        bean.lastId = lastId
        dao.insert(bean)
    }


    /**
     * Removes only the conversation's messages and leaves its conversation row, unlike
     * deleteConversation.
     */
    fun deleteMsgs(conversationId: String?) {
        if (conversationId.isNullish()) {
            return
        }
        AppDatabase.withDatabase { db ->
            db.getMsgDao().deleteById(conversationId)
        }
    }

    fun hideConversationLocally(conversationId: String?) {
        if (conversationId.isNullOrEmpty()) {
            return
        }
        // Loading first merges the ids already in storage into the set, so the write below keeps
        // them instead of replacing them with this session's ids alone.
        loadLocalHideConversations()
        // Adding an id that is already present leaves the set unchanged, but the whole set is
        // still written again.
        hiddenConversations.add(conversationId)
        StorageManager.defaultStorage.putObject(
            "local_hide_conversations",
            hiddenConversations
        )
        LogFacade.info(
            TAG,
            "addLocalHideConversation conversationId = " + conversationId + " mCachedHideConversations = " + hiddenConversations.size
        )
    }

    /** Writes the hide flag of the stored conversation: 1 hides it, 0 shows it. */
    @JvmStatic
    fun hideConversation(conversationId: String?, state: Int) {
        AppDatabase.withDatabase { db ->
            db.getConversationDao().updateState(conversationId, state)
        }
    }

    /**
     * Writes the hide flag of the stored conversation and of its member (userId), then runs cb on
     * the database thread.
     */
    @JvmStatic
    fun hideConversation(conversationId: String?, userId: String?, state: Int, cb: () -> Unit) {
        AppDatabase.withDatabase { db ->
            db.getConversationDao().updateState(conversationId, state)
            // The member row's state is changed only when a userId is given; cb always runs after
            // the conversation update.
            if (!userId.isNullOrEmpty()) {
                db.getMemberDao().updateState(userId, state)
            }
            cb()
        }
    }

    /**
     * Passes type 0 and the id list to the conversation DAO's deleteByTypes, then calls cb in the
     * same block.
     */
    fun hideConversations(list: List<String?>?, cb: () -> Unit) {
        AppDatabase.withDatabase { db ->
            db.getConversationDao().deleteByTypes(0, list)
            cb()
        }
    }

    fun getFamilyOutOfRoomMsgCount(familyId: String?): Int {
        // The key is the prefix followed by familyId; a null familyId is appended as the text
        // "null". The value defaults to 0.
        return StorageManager.notClearStorage.getInt(
            "PREF_KEY_FAMILY_OUT_OF_ROOM_MSG_COUNBT" + familyId,
            0
        )
    }

    fun setFamilyOutOfRoomMsgCount(familyId: String?, count: Int) {
        StorageManager.notClearStorage.putInt(
            "PREF_KEY_FAMILY_OUT_OF_ROOM_MSG_COUNBT" + familyId,
            count
        )
    }

    fun countUnread(action: (Int) -> Unit) {
        AppDatabase.withDatabase { db ->
            val currentInfo = AuthSession.getInstance().getMember()
            val total: Int
            // In young mode only conversations of type "RecentVisitor" are counted; otherwise
            // every stored conversation is counted.
            if (currentInfo.is_young == true) {
                total = db.getConversationDao().countByType("RecentVisitor")
            } else {
                total = db.getConversationDao().count()
            }
            CpSpaceModule.getInstance().logger
                .d(TAG, "conversationUnread total: $total")
            action(total)
        }
    }

    fun countUnreadExcluding(list: List<String>?, action: (Int) -> Unit) {
        AppDatabase.withDatabase { db ->
            val total: Int = db.getConversationDao().countByTypes(list)
            CpSpaceModule.getInstance().logger
                .d(TAG, "exclude $list conversationUnread total: $total")
            val familyInfo = AuthSession.getInstance().getMember().family
            // The family's out-of-room count is added. With no family, familyInfo?.id.toString()
            // gives "null", so the key read is the same one getFamilyOutOfRoomMsgCount(null) uses,
            // and it yields 0 unless something was stored under it.
            action(total + getFamilyOutOfRoomMsgCount(familyInfo?.id.toString()))
        }
    }

    fun hasMsg(msgId: String?): Boolean {
        // A synchronous existence check on the caller's thread.
        return AppDatabase.getDatabase(
            AppGlobals.appContext
        ).getMsgDao().getById(msgId) != null
    }


    fun loadLocalHideConversations(): Set<String>? {
        // Storage is read only while the cache is empty. Once the cache holds ids, later storage
        // writes made by other code are not picked up here.
        if (hiddenConversations == null || hiddenConversations.isEmpty()) {
            hiddenConversations = StorageManager.defaultStorage.getObject(
                "local_hide_conversations",
                hashSetOf<String>()
            ).toMutableSet()
        }
        LogFacade.info(
            TAG,
            "loadLocalHideConversationList, mCachedHideConversations = " + hiddenConversations.size
        )
        return hiddenConversations
    }

    fun enqueueDefaultSync() {
        // Enqueues a ChatPageConfig built with its default constructor values.
        MsgSyncManager.enqueue(
            ChatPageConfig()
        )
    }

    fun isSelfMsg(msg: MsgBean?, selfId: String?): Boolean {
        // TextUtils.equals treats two nulls as equal, so a null message together with a null
        // selfId gives true.
        return TextUtils.equals(msg?.member_id, selfId)
    }

    fun updateMsgType(type: Int, msgId: String?) {
        // Performs the same DAO call as updateMsgTypeOnly.
        if (msgId.isNullish()) {
            return
        }
        AppDatabase.withDatabase { db ->
            db.getMsgDao().updateContent(type, msgId)
        }
    }

    fun updateConversationState(
        id: String?,
        conversationId: String?,
        state: Int,
        cb: () -> Unit
    ) {
        // The database row is addressed by id, while conversationId is used only for the local
        // hidden set.
        if (id == null) {
            return
        }
        // A positive state also records conversationId as hidden locally, before the database
        // write; a state of 0 does not remove it from that set.
        if (state > 0 && !conversationId.isNullOrEmpty()) {
            hideConversationLocally(conversationId)
        }
        AppDatabase.withDatabase { db ->
            db.getConversationDao().updateState(id, state)
            cb()
        }
    }

    fun updateConversationLastMsg(id: String?, msg: String?) {
        // Only a null msg is skipped; a null id is passed on to the DAO.
        if (msg == null) {
            return
        }
        AppDatabase.withDatabase { db ->
            db.getConversationDao().updateLastMsg(id, msg)
        }
    }

    /**
     * A null id returns before the database is touched.
     */
    fun updateConversationStatus(id: String?, unRead: Int) {
        if (id == null) {
            return
        }
        AppDatabase.withDatabase { db ->
            db.getConversationDao().updateUnread(id, unRead)
        }
    }

    /**
     * Changes only the given bean in memory, with nothing written to the database. It decrypts
     * before parsing because the content is held encrypted.
     */
    fun setApplyFriendStatus(msgBean: MsgBean?, status: Int) {
        if (msgBean == null) {
            return
        }
        MsgCrypto.decryptMsg(msgBean)
        val info = JsonUtils.fromJson(
            msgBean.content,
            MsgApplyAddFriend::class.java
        )
        if (info != null) {
            info.status = status
            msgBean.content = info.toString()
            // Encryption runs only when parsing succeeded; setCpWinBackStatus, by contrast,
            // encrypts in either case.
            MsgCrypto.encryptMsg(msgBean)
        }
    }

    fun updateApplyFriendStatus(msgId: String?, status: Int) {
        if (msgId.isNullish()) {
            return
        }
        // Nothing is written when no row has this id or when its content does not parse as
        // MsgApplyAddFriend.
        AppDatabase.withDatabase { db ->
            val msg = db.getMsgDao().getById(msgId)
            if (msg != null) {
                MsgCrypto.decryptMsg(msg)
                val info = JsonUtils.fromJson(
                    msg.content,
                    MsgApplyAddFriend::class.java
                )
                if (info != null) {
                    info.status = status
                    msg.content = info.toString()
                    // The row is re-encrypted before being inserted, so the stored content stays
                    // encrypted.
                    MsgCrypto.encryptMsg(msg)
                    db.getMsgDao().insert(msg)
                }
            }
        }
    }

    /**
     * Only the bean in memory is changed. encryptMsg below runs whether or not the content parsed.
     */
    fun setCpWinBackStatus(msgBean: MsgBean?, state: Int) {
        if (msgBean == null) {
            return
        }
        MsgCrypto.decryptMsg(msgBean)
        val info = JsonUtils.fromJson(
            msgBean.content,
            CpWinBackCardMsg::class.java
        )
        if (info != null) {
            info.status = state
            msgBean.content = info.toString()
        }
        MsgCrypto.encryptMsg(msgBean)
    }

    /**
     * Runs the same read, decrypt, edit, encrypt and insert sequence as updateApplyFriendStatus,
     * with the status field of CpWinBackCardMsg.
     */
    fun updateCpWinBackStatus(msgId: String?, status: Int) {
        if (msgId.isNullish()) {
            return
        }
        AppDatabase.withDatabase { db ->
            val msg = db.getMsgDao().getById(msgId)
            if (msg != null) {
                MsgCrypto.decryptMsg(msg)
                val info = JsonUtils.fromJson(
                    msg.content,
                    CpWinBackCardMsg::class.java
                )
                if (info != null) {
                    info.status = status
                    msg.content = info.toString()
                    MsgCrypto.encryptMsg(msg)
                    db.getMsgDao().insert(msg)
                }
            }
        }
    }

    /**
     * Only the bean in memory is edited, and status is a String on QuitFamilyCard.
     */
    fun setQuitFamilyStatus(msgBean: MsgBean?, status: String?) {
        if (msgBean == null) {
            return
        }
        MsgCrypto.decryptMsg(msgBean)
        val info = JsonUtils.fromJson(
            msgBean.content,
            QuitFamilyCard::class.java
        )
        if (info != null) {
            info.status = status
            msgBean.content = info.toString()
            MsgCrypto.encryptMsg(msgBean)
        }
    }

    /**
     * Here the variable names are swapped: info holds the stored row and msg holds the parsed
     * card.
     */
    fun updateQuitFamilyStatus(msgId: String?, status: String?) {
        if (msgId.isNullish()) {
            return
        }
        AppDatabase.withDatabase { db ->
            val info = db.getMsgDao().getById(msgId)
            if (info != null) {
                MsgCrypto.decryptMsg(info)
                val msg = JsonUtils.fromJson(
                    info.content,
                    QuitFamilyCard::class.java
                )
                if (msg != null) {
                    msg.status = status
                    info.content = msg.toString()
                    MsgCrypto.encryptMsg(info)
                    db.getMsgDao().insert(info)
                }
            }
        }
    }

    /**
     * Only the bean in memory is edited, and encryption runs only after a successful parse.
     */
    fun setFamilyInviteStatus(msgBean: MsgBean?, status: String?) {
        if (msgBean == null) {
            return
        }
        MsgCrypto.decryptMsg(msgBean)
        val info = JsonUtils.fromJson(
            msgBean.content,
            FamilyInviteCard::class.java
        )
        if (info != null) {
            info.status = status
            msgBean.content = info.toString()
            MsgCrypto.encryptMsg(msgBean)
        }
    }

    /**
     * The stored row is updated in place through insert after its FamilyInviteCard status has been
     * replaced.
     */
    fun updateFamilyInviteStatus(msgId: String?, status: String?) {
        if (msgId.isNullish()) {
            return
        }
        AppDatabase.withDatabase { db ->
            val info = db.getMsgDao().getById(msgId)
            if (info != null) {
                MsgCrypto.decryptMsg(info)
                val msg = JsonUtils.fromJson(
                    info.content,
                    FamilyInviteCard::class.java
                )
                if (msg != null) {
                    msg.status = status
                    info.content = msg.toString()
                    MsgCrypto.encryptMsg(info)
                    db.getMsgDao().insert(info)
                }
            }
        }
    }

    /**
     * Only risk_content is copied from newData; a null newData sets it to null, and the image's
     * other fields are left as they were.
     */
    fun updateImageRisk(msgId: String?, newData: Image?) {
        if (msgId.isNullish()) {
            return
        }
        AppDatabase.withDatabase { db ->
            val info = db.getMsgDao().getById(msgId)
            if (info != null) {
                MsgCrypto.decryptMsg(info)
                val msg = JsonUtils.fromJson(
                    info.content,
                    Image::class.java
                )
                if (msg != null) {
                    msg.risk_content = newData?.risk_content
                    info.content = msg.toString()
                    MsgCrypto.encryptMsg(info)
                    db.getMsgDao().insert(info)
                }
            }
        }
    }

    /**
     * Replaces the Image content field on the given bean only; nothing is written to the database.
     */
    fun setImageContent(msg: MsgBean?, content: String?) {
        if (msg == null) {
            return
        }
        MsgCrypto.decryptMsg(msg)
        val info = JsonUtils.fromJson(
            msg.content,
            Image::class.java
        )
        if (info != null) {
            info.content = content
            msg.content = info.toString()
            MsgCrypto.encryptMsg(msg)
        }
    }

    fun updateImageContent(msgId: String?, content: String?) {
        if (msgId.isNullish()) {
            return
        }
        AppDatabase.withDatabase { db ->
            val info = db.getMsgDao().getById(msgId)
            if (info != null) {
                MsgCrypto.decryptMsg(info)
                val msg = JsonUtils.fromJson(
                    info.content,
                    Image::class.java
                )
                if (msg != null) {
                    msg.content = content
                    info.content = msg.toString()
                    MsgCrypto.encryptMsg(info)
                    db.getMsgDao().insert(info)
                }
            }
        }
    }

    /**
     * The status string is written into the card's accept_type field, not into a field named
     * status.
     */
    fun updateGroupInviteAccept(msgId: String?, status: String?) {
        if (msgId.isNullish()) {
            return
        }
        AppDatabase.withDatabase { db ->
            val info = db.getMsgDao().getById(msgId)
            if (info != null) {
                MsgCrypto.decryptMsg(info)
                val msg = JsonUtils.fromJson(
                    info.content,
                    GroupInviteCard::class.java
                )
                if (msg != null) {
                    msg.accept_type = status
                    info.content = msg.toString()
                    MsgCrypto.encryptMsg(info)
                    db.getMsgDao().insert(info)
                }
            }
        }
    }

    /**
     * The content is passed to the DAO exactly as given, with no MsgCrypto step, unlike the card
     * updates above.
     */
    fun updateMsgContent(msgId: String?, content: String?) {
        if (msgId.isNullish()) {
            return
        }
        AppDatabase.withDatabase { db ->
            db.getMsgDao().updateMsgContent(msgId, content)
        }
    }

    fun updateMsgTypeOnly(type: Int, msgId: String?) {
        if (msgId.isNullish()) {
            return
        }
        AppDatabase.withDatabase { db ->
            db.getMsgDao().updateContent(type, msgId)
        }
    }

    /**
     * The status goes into the button_status field of OneDayCpCardMsg.
     */
    fun updateOneDayCpStatus(msgId: String?, status: Int) {
        if (msgId.isNullish()) {
            return
        }
        AppDatabase.withDatabase { db ->
            val info = db.getMsgDao().getById(msgId)
            if (info != null) {
                MsgCrypto.decryptMsg(info)
                val msg = JsonUtils.fromJson(
                    info.content,
                    OneDayCpCardMsg::class.java
                )
                if (msg != null) {
                    msg.button_status = status
                    info.content = msg.toString()
                    MsgCrypto.encryptMsg(info)
                    db.getMsgDao().insert(info)
                }
            }
        }
    }

    /**
     * Sets add_integral of the message with the given id.
     */
    fun updateIntegral(msgId: String?, addIntegral: String?) {
        if (msgId.isNullish()) {
            return
        }
        // The DAO method used here is updateStatus, with addIntegral as its value.
        AppDatabase.withDatabase { db ->
            db.getMsgDao().updateStatus(msgId, addIntegral)
        }
    }


    /** A joined message row as the message bean that the chat screens read. */
    private fun toStoredMsg(row: MsgMemberBean): MsgBeanImpl {
        val msg = MsgBean()
        msg.id = row.msg_id
        msg.content = row.content
        msg.conversation_id = row.conversation_id
        msg.created_at = row.created_at
        msg.member_id = row.member_id
        msg.meta_type = row.meta_type
        msg.msg_status = row.msg_status
        // A msg_source that is not a number becomes null.
        msg.msg_source = row.msg_source?.toIntOrNull()
        // A missing encryption_type falls back to the name of EncryptMode.UNKNOW.
        msg.encryption_type = row.encryption_type ?: app.convert.EncryptMode.UNKNOW.name
        // The sender's profile is rebuilt from the member columns joined onto the message row.
        msg.member = MessageMemberBean().also {
            it.age = row.age
            it.sex = row.sex
            it.avatar_url = row.avatar_url
            it.nick_name = row.nick_name
            it.icon_status = row.icon_status
        }
        return msg.newMsg()
    }

    /** The conversation's member as the stored member row (the same fields). */
    @JvmStatic
    fun toStoredMember(user: com.daltavia.core.common.msg.bean.MessageMemberBean?): MessageMemberBean? {
        // A null member returns null before any serialization takes place.
        return JsonUtils.fromJson(JsonUtils.toJson(user ?: return null), MessageMemberBean::class.java)
    }

    // The status updates under the names the conversation adapter's callbacks call.

    fun updateApplyAddFriendStatus(msgId: String?, status: Int) = updateApplyFriendStatus(msgId, status)

    /**
     * Forwards to updateCpWinBackStatus with the same arguments.
     */
    fun trackWinbackResult(msgId: String?, status: Int) = updateCpWinBackStatus(msgId, status)

    /**
     * Forwards to updateGroupInviteAccept, which writes status into accept_type.
     */
    fun updateGroupInviteStatus(msgId: String?, status: String?) = updateGroupInviteAccept(msgId, status)

    /**
     * Forwards to updateQuitFamilyStatus with the same arguments.
     */
    fun trackAppClick(msgId: String?, status: String?) = updateQuitFamilyStatus(msgId, status)

    /** Writes the hide flag of the member's stored row: 0 shows the member's conversations again. */
    @JvmStatic
    fun hideUserConversations(memberId: String?, state: Int) {
        // A null or empty memberId writes nothing.
        if (memberId.isNullOrEmpty()) return
        AppDatabase.withDatabase { db ->
            db.getMemberDao().updateState(memberId, state)
        }
    }
}
