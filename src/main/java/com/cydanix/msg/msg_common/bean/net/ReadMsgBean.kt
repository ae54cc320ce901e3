package com.cydanix.msg.msg_common.bean.net

import com.daltavia.core.common.bean.BaseBean

/**
 * The read receipt of a chat: when the target read it, its rank, avatar, nickname and online state,
 * and the chat bubble frames of both sides.
 */
class ReadMsgBean : BaseBean() {
    var is_vip: Boolean = false
    var rank: Int = 1
    var online: Int = 0
    var target_avatar_url: String? = null
    var target_nickname: String? = null
    var target_id: String? = null
    var target_read_at: String? = null
    var self_chat_frame: Int = 0
    var target_chat_frame: Int = 0
}
