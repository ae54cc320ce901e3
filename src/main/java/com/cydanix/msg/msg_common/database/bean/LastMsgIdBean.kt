/*
 * Room entity for a single row keyed by id "1" by default, whose lastId starts at "0".
 */
package com.cydanix.msg.msg_common.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.daltavia.core.common.bean.BaseBean

@Entity
class LastMsgIdBean : BaseBean() {

    @PrimaryKey
    var id: String = "1"

    // lastId 最后拉取到消息的msgid
    var lastId: String? = "0"
}
