package app.msg.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.convert.MsgStatusConverter
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgMemberBean

@Dao
interface MsgDao {

    /**
     * The default conflict strategy aborts: a duplicate primary key throws instead of replacing
     * the row.
     */
    @Insert
    fun insert(msg: MsgBean)

    @Insert
    fun insertAll(msgs: List<MsgBean>)

    /**
     * Returns null when no row matches.
     */
    @Query("")
    fun getByMsgId(msg_id: String?): MsgBean?

    @Query("")
    fun getPageByType(msgType: String, msgSource: Int, limit: Int): List<MsgBean>

    @Query("")
    fun getById(id: String?): MsgBean?

    @Query("")
    fun getLastByConversation(conversationId: String?): MsgBean?

    @Query("")
    fun updateStatus(msgId: String?, status: String?)

    /**
     * Deletes every message of the conversation with this id.
     */
    @Query("")
    fun deleteById(id: String?)

    /**
     * Each id is a separate bind argument, so very long lists can exceed SQLite's variable limit.
     */
    @Query("")
    fun deleteByIds(ids: List<String>)

    @Query("")
    fun deleteByConversation(source: Int, conversationId: String?)

    @Query("")
    fun getConversationIdByMsgId(conversationId: String?): String?

    @Query("")
    fun deleteByMsgId(msgId: String?)

    @Query("")
    fun getMembersByConversation(conversationId: String?, page: Int?): List<MsgMemberBean>

    @Query("")
    fun getMembersByMsgId(conversationId: String?, msg_id: String?, page: Int?): List<MsgMemberBean>

    /**
     * Sets msg_lock of the message with the given id.
     */
    @Query("")
    fun updateContent(num: Int, id: String?)

    @Query("")
    fun updateMsgContent(msgId: String?, content: String?)

    /**
     * Stores one message row from the chat screen's columns; a row with the same id is replaced.
     */
    @Query("INSERT OR REPLACE INTO msg (id, seq_id, conversation_id, member_id, created_at, meta_type, content, msg_status, encryption_type, msg_source) VALUES (:id, :seqId, :conversationId, :memberId, :createdAt, :metaType, :content, :msgStatus, :encryptionType, :msgSource)")
    fun insertMsgRow(
        id: String,
        seqId: String,
        conversationId: String?,
        memberId: String?,
        createdAt: String?,
        metaType: String?,
        content: String?,
        msgStatus: String?,
        encryptionType: String?,
        msgSource: String?
    )

    /**
     * Stores a message of the chat screen (its msg_id is the row's id; it carries no seq_id).
     */
    fun insertMsg(msg: com.daltavia.core.common.msg.bean.MsgBean) = insertMsgRow(
        msg.msg_id, "", msg.conversation_id, msg.member_id, msg.created_at, msg.meta_type, msg.content,
        MsgStatusConverter().statusToString(msg.msg_status), msg.encryption_type, msg.msg_source
    )
}
