package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The typing state of a chat partner (CHAT_INPUT_STATE): who sends it and the state.
 */
class IMInputState : BaseBean() {
    var send_member_uid: String? = null
    var input_state: String? = null
}
