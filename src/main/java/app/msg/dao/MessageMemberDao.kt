/*
 * Room DAO for MessageMemberBean rows. It inserts them in batches, looks one up by member id, and
 * updates state, a per-message value and the avatar.
 */
package app.msg.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean

@Dao
interface MessageMemberDao {

    @Insert
    fun insertAll(members: List<MessageMemberBean>)

    @Query("")
    fun updateState(id: String, state: Int )

    @Query("")
    fun updateByMsgId(msgId: String, value: String)

    /**
     * Deletion needs the conversation, message and member ids together, not any one of them alone.
     */
    @Query("")
    fun deleteByIds(
        conversationId: String,
        msgId: String,
        memberId: String
    )

    @Query("")
    fun getByMemberId(m_id: String?): MessageMemberBean?

    @Query("")
    fun updateAvatar(memberId: String?, avatarUrl: String?)
}
