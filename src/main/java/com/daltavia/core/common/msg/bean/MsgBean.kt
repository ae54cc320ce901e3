/*
 * Stores one chat message as a Room entity keyed by msg_id and is also Serializable. The member,
 * conversation and preview are attached at runtime and marked Ignore, so only the plain message
 * fields persist. newMsg wraps the bean for code that works with MsgBeanImpl.
 */
package com.daltavia.core.common.msg.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.daltavia.core.common.bean.BaseBean
import app.convert.EncryptMode as EncryptionType
import java.io.Serializable

@Entity
class MsgBean : BaseBean(), Serializable {
    @PrimaryKey
    var msg_id: String = "" // 消息id，唯一id
    var content: String? = null
    var conversation_id: String? = null
    var created_at: String? = null
    var meta_type: String? = null
    var member_id: String? = null
    var msg_source: String? = null
    var msg_status: MsgStatus? = null
    var sub_type: String? = null
    /**
     * Holds an enum constant's name, UNKNOW until the message's own type is set.
     */
    var encryption_type: String = EncryptionType.UNKNOW.name

    @Ignore
    var member: MessageMemberBean? = null

    @Ignore
    var conversation: ConversationBean? = null

    @Ignore
    var msg_preview: String? = null

    /**
     * Returns a new wrapper on every call, built around this same bean.
     */
    fun newMsg(): MsgBeanImpl {
        return MsgBeanImpl(this)
    }

    companion object {
        const val MSG_UNKNOWN = "Unknow"
    }
}
