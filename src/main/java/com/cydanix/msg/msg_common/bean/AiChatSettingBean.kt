package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The AI reply settings of a conversation: ai_reply and msg_history are 0 when on;
 * user_charator is the chosen style among conf_charator.
 */
class AiChatSettingBean : BaseBean() {
    var ai_reply: Int? = null
    var msg_history: Int? = null
    var user_charator: String? = null
    var conf_charator: List<String>? = null
}
