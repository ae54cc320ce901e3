package com.cydanix.msg.msg_common.bean

import app.msg.constants.MsgType
import com.daltavia.core.common.bean.BaseBean

/**
 * A custom message pushed over the socket: its type, ids, and the type-specific payload as JSON
 * (extras_content).
 */
class IMCustomMsg : BaseBean() {
    var msgType: MsgType? = null
    var msg_id: String? = null
    var uniq_msg_id: String? = null
    var extras_content: String? = null
}
