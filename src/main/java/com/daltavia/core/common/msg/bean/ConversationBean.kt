/*
 * Models one chat conversation as a Room entity and gives it an ordering for the conversation
 * list. Fields marked Ignore, such as the partner user and the chat frames, are set at runtime and
 * are not stored in the table. The ordering puts higher rank first and then the newest message
 * first. A helper also decides, from the loaded message list, whether a team chat partner has not
 * yet interacted.
 */
package com.daltavia.core.common.msg.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.resources3.LogHolder as CoreLogger
import com.daltavia.core.common.bean.BaseBean
import app.convert.EncryptMode as EncryptionType
import app.util7.TimeFormatter
/**
 * Room stores one row per conversation id; every non-Ignore field below becomes a column.
 */
@Entity
class ConversationBean : BaseBean(), Comparable<ConversationBean> {
    @PrimaryKey
    var id: String = "0"  // 会话 id
    var chat_source: String? = null
    var conversation_type: String? = null  // 会话类型（Normal、Assistant）
    var create_timestamp: String? = null
    var first_level: Boolean? = null
    var last_msg_time: String? = null
    var member_read_at: String? = null
    var msg_preview: String? = null
    var rank: Int = 0
    var target_read_at: String? = null
    var unreadCount: Int = 0
    var user_id: String = "" // 会话所属用户id
    var status: StatusBean? = null

    @Ignore
    var user: MessageMemberBean?= null

    @Ignore
    var cp_house: com.cydanix.msg.msg_common.bean.ExtConversationList.CpHouse? = null
    var valid_rounds: Int = 0
    /**
     * Stores the enum constant's name rather than the enum, so the column stays a plain string.
     */
    var encryption_type: String = EncryptionType.UNKNOW.name
    var people_count: Int = 0
    var end_timestamp: String = "0"
    var msg_user_id: String? = null
    var dismatch: Int = 0 // 会话不匹配状态
    var hide_flag: Boolean? = null
    var no_disturb: Boolean? = null // 免打扰

    /** Chat bubble frames of each side, as the read-message reply gives them; 0 is none. */
    @Ignore
    var self_chat_frame: Int = 0
    @Ignore
    var target_chat_frame: Int = 0

    /**
     * Higher rank sorts first, and equal ranks fall back to newer last_msg_time first. For
     * example, rank 2 against rank 1 gives 1 - 2 = -1, so the rank-2 conversation comes first;
     * with equal ranks, times 200 against 100 give 100.compareTo(200) = -1, so the newer one comes
     * first.
     */
    override fun compareTo(other: ConversationBean): Int {
        var result = other.rank - rank
        val otherTime = other.last_msg_time?.toLongOrNull() ?: 0L
        // A missing or non-numeric time on either side counts as 0 and sorts last.
        val diffTime = otherTime.compareTo(last_msg_time?.toLongOrNull()
            ?: 0L)
        if (result == 0) result = diffTime
        return result
    }

    fun getLastTime(): String {
        return TimeFormatter.formatRelativeTime(last_msg_time)
    }

    fun isNormal(): Boolean {
        // Exact, case-sensitive match; a null conversation_type makes this and isAssistant false.
        return "Normal".equals(conversation_type)
    }

    fun isAssistant(): Boolean {
        return "Assistant".equals(conversation_type)
    }

    fun showChatEndTip(thisIsTeamMsg: Boolean?): Boolean {
        CoreLogger.get().i(
            "ConversationListAdapter", "showChatEndTip :: " +
                    "valid_rounds = $valid_rounds, end_timestamp = $end_timestamp"
        )
        return false
    }

    /**
     * Returns true only for a team chat of type Normal with at most one valid round in which
     * memberId sent none of the counted interactive types in msgList. For example, with
     * valid_rounds = 1 and only system messages from that member, the list stays empty and the
     * result is true. A null memberId matches messages whose member_id is also null.
     */
    fun showGiveUpChatDialog(
        thisIsTeamMsg: Boolean?,
        memberId: String?,
        msgList: ArrayList<MsgBeanImpl>
    ): Boolean {
        if (thisIsTeamMsg != true || !"Normal".equals(conversation_type)) return false
        if (valid_rounds > 1) return false

        // 收集该成员发送的有效互动消息
        val interactList = ArrayList<MsgBeanImpl>()
        // Only these meta types count as interaction; any other type from the member is ignored.
        val validTypes = arrayListOf("Text", "Audio", "Image", "SmallSafflower")
        for (msg in msgList) {
            if (memberId == msg.data.member_id && validTypes.contains(msg.data.meta_type)) {
                interactList.add(msg)
            }
        }
        return interactList.isEmpty()
    }
}
