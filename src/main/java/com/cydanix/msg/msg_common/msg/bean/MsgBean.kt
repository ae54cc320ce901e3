/*
 * Stores a chat message as a Room entity keyed by id. Its raw JSON content and meta_type are read
 * through the MsgBeanImpl wrapper that newMsg creates.
 */
package com.cydanix.msg.msg_common.msg.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.common.msg.bean.MsgStatus
import com.daltavia.core.common.msg.bean.ConversationBean

@Entity
class MsgBean : BaseBean() {

    @PrimaryKey
    var id: String = ""
    var seq_id: String = ""
    var conversation_id: String? = null
    var member_id: String? = null
    var content: String? = null
    var created_at: String? = null
    var msg_status: MsgStatus? = null
    var meta_type: String? = null
    var add_integral: String? = null
    var msg_source: Int? = null
    var encryption_type: String? = "UNKNOW" // 加密方式
    var msg_lock: Int? = 0

    /**
     * These fields are not stored, so conversation, member, preview, error and code must be set
     * again after the bean is loaded from the database.
     */
    @Ignore
    var conversation: ConversationBean? = null

    @Ignore
    var member: MessageMemberBean? = null
    @Ignore
    var msg_preview: String? = null
    @Ignore
    var error: String? = null
    @Ignore
    var code: Int? = 0

    /**
     * The wrapper holds this same instance, so setters called on it write straight back into this
     * bean.
     */
    fun newMsg(): MsgBeanImpl {
        val msgBeanImpl = MsgBeanImpl(this)
        return msgBeanImpl
    }
}
