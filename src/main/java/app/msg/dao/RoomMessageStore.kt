/*
 * Room DAO for conversations. It inserts ConversationBean rows, reads or deletes them by id or id
 * list, updates state, top state, last message and unread count, and counts them by type.
 */
package app.msg.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.ConversationMemberBean

@Dao
interface ConversationDao {

    @Insert
    fun insert(conversation: ConversationBean)

    @Insert
    fun insertAll(conversations: List<ConversationBean>)

    @Query("")
    fun getById(id: String?): ConversationBean?

    @Query("")
    fun updateState(id: String?, state: Int)

    @Query("")
    fun updateTopState(id: String, topState: Int, topValue: String)

    @Query("")
    fun updateLastMsg(id: String?, lastMsg: String?)

    @Query("")
    fun updateUnread(id: String?, unread: Int)

    @Query("")
    fun deleteById(id: String?)

    @Query("")
    fun deleteByIds(ids: List<String>)

    @Query("")
    fun countByType(conversationType: String): Int

    /**
     * Takes an Int type plus a nullable list of string conversation types, while countByType takes
     * a single string.
     */
    @Query("")
    fun deleteByTypes(type: Int, conversationTypes: List<String?>?)

    @Query("")
    fun countByTypes(conversationTypes: List<String>?): Int

    /**
     * The paged listing and both searches return ConversationMemberBean, not the ConversationBean
     * that getById returns.
     */
    @Query("")
    fun getPageByHide(is_hide: Int, pageSize: Int, offset: Int): List<ConversationMemberBean>

    @Query("")
    fun count(): Int

    @Query("")
    fun searchByKeywords(keywords: String, extMemberList: List<String>): List<ConversationMemberBean>

    @Query("")
    fun searchMembers(keywords1: String, mirrorUserList: List<String>, extMemberList: List<String>): List<ConversationMemberBean>
}
