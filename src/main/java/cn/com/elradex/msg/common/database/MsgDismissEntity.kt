package cn.com.elradex.msg.common.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A message the member dismissed (hid) in a conversation. */
@Entity(tableName = "msg_dismiss")
class MsgDismissEntity {
    @PrimaryKey
    var msg_id: String = ""
    var conversation_id: String? = null
}
